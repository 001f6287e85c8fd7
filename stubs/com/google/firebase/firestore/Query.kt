// Small working replacement for Cloud Firestore: a query over one in-memory collection (filters, order, limit, listeners).
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

open class Query internal constructor(
    internal val firestore: FirebaseFirestore,
    internal val collectionPath: String,
    private val filters: List<(Map<String, Any?>) -> Boolean> = emptyList(),
    private val orders: List<Pair<String, Direction>> = emptyList(),
    private val limit: Long? = null
) {
    enum class Direction { ASCENDING, DESCENDING }

    private fun where(filter: (Map<String, Any?>) -> Boolean) =
        Query(firestore, collectionPath, filters + filter, orders, limit)

    fun whereEqualTo(field: String, value: Any?): Query {
        val wanted = CustomClassMapper.encode(value)
        return where { it.containsKey(field) && same(it[field], wanted) }
    }

    fun whereNotEqualTo(field: String, value: Any?): Query {
        val unwanted = CustomClassMapper.encode(value)
        return where { it[field] != null && !same(it[field], unwanted) }
    }

    fun whereIn(field: String, values: List<Any?>): Query {
        // Only an empty list is refused here; Firestore also caps how many values an 'in' filter
        // may take.
        require(values.isNotEmpty()) { "Invalid Query. A non-empty array is required for 'in' filters." }
        val wanted = values.map { CustomClassMapper.encode(it) }
        return where { data -> data.containsKey(field) && wanted.any { same(data[field], it) } }
    }

    fun whereArrayContains(field: String, value: Any): Query {
        val wanted = CustomClassMapper.encode(value)
        return where { data -> (data[field] as? List<*>)?.any { same(it, wanted) } == true }
    }

    fun whereGreaterThan(field: String, value: Any): Query {
        val bound = CustomClassMapper.encode(value)
        return where { data ->
            val v = data[field]
            v != null && rank(v) == rank(bound) && compare(v, bound) > 0
        }
    }

    fun orderBy(field: String, direction: Direction = Direction.ASCENDING): Query =
        Query(firestore, collectionPath, filters, orders + (field to direction), limit)

    /**
     * Any value is taken here; Firestore rejects a limit that is not positive, while here 0 gives
     * no documents and a negative one throws when the query runs.
     */
    fun limit(limit: Long): Query = Query(firestore, collectionPath, filters, orders, limit)

    fun get(): Task<QuerySnapshot> = Tasks.forResult(run())

    fun addSnapshotListener(listener: EventListener<QuerySnapshot>): ListenerRegistration {
        var last: List<Pair<String, Map<String, Any?>>>? = null
        return firestore.watch {
            val snapshot = run()
            val current = snapshot.map { it.id to it.data }
            if (current != last) {
                last = current
                listener.onEvent(snapshot, null)
            }
        }
    }

    private fun run(): QuerySnapshot {
        var docs = firestore.readAll(collectionPath).filter { (_, data) -> filters.all { it(data) } }
        if (orders.isNotEmpty()) {
            // As in Firestore, ordering on a field leaves out documents without it; ties go by id.
            val idSign = if (orders.last().second == Direction.DESCENDING) -1 else 1
            docs = docs.filter { (_, data) -> orders.all { data.containsKey(it.first) } }
                .sortedWith { a, b ->
                    orders.asSequence()
                        .map { (field, dir) ->
                            compare(a.second[field], b.second[field]) * if (dir == Direction.DESCENDING) -1 else 1
                        }
                        .firstOrNull { it != 0 } ?: (a.first.compareTo(b.first) * idSign)
                }
        }
        if (limit != null) docs = docs.take(limit.toInt())
        return QuerySnapshot(docs.map { (id, data) ->
            QueryDocumentSnapshot(DocumentReference(firestore, collectionPath, id), data)
        })
    }

    private companion object {
        // Firestore's order of value types: null, booleans, numbers, strings, lists, maps.
        fun rank(v: Any?): Int = when (v) {
            null -> 0
            is Boolean -> 1
            is Number -> 2
            is String -> 3
            is List<*> -> 4
            else -> 5
        }

        fun same(a: Any?, b: Any?): Boolean =
            if (a is Number && b is Number) compare(a, b) == 0 else a == b

        /**
         * Strings compare by UTF-16 units and NaN sorts above all numbers, while Firestore orders
         * strings by UTF-8 bytes and NaN first; lists and maps always tie here.
         */
        fun compare(a: Any?, b: Any?): Int {
            if (rank(a) != rank(b)) return rank(a).compareTo(rank(b))
            return when (a) {
                is Boolean -> a.compareTo(b as Boolean)
                is Long -> if (b is Long) a.compareTo(b) else a.toDouble().compareTo((b as Number).toDouble())
                is Number -> a.toDouble().compareTo((b as Number).toDouble())
                is String -> a.compareTo(b as String)
                else -> 0
            }
        }
    }
}
