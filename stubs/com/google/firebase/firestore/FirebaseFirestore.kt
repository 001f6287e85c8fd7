// Small working replacement for Cloud Firestore: one shared in-memory store per process, with queries and snapshot listeners.
package com.google.firebase.firestore

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.TreeMap
import java.util.concurrent.CopyOnWriteArrayList

class FirebaseFirestore private constructor() {
    // collection path -> document id -> stored fields (already normalised by CustomClassMapper.encode)
    private val collections = HashMap<String, TreeMap<String, Map<String, Any?>>>()
    private val watches = CopyOnWriteArrayList<Watch>()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    private class Watch(val check: () -> Unit) {
        @Volatile
        var removed = false
    }

    fun collection(collectionPath: String): CollectionReference = CollectionReference(this, collectionPath)

    /** Empties the store and drops every snapshot listener, so a test starts from nothing. */
    fun clearPersistence(): Task<Void> {
        // Works at any time here; Firestore's clearPersistence fails unless the instance is
        // terminated or not yet started, and it clears only the local cache.
        synchronized(collections) { collections.clear() }
        watches.forEach { it.removed = true }
        watches.clear()
        return Tasks.forResult(null)
    }

    internal fun read(collectionPath: String, id: String): Map<String, Any?>? =
        synchronized(collections) { collections[collectionPath]?.get(id) }

    internal fun readAll(collectionPath: String): List<Pair<String, Map<String, Any?>>> =
        synchronized(collections) { collections[collectionPath]?.map { it.key to it.value } ?: emptyList() }

    /** Stores (or removes, for null) one document, then lets every listener look again. */
    internal fun write(collectionPath: String, id: String, data: Map<String, Any?>?) {
        synchronized(collections) {
            if (data == null) collections[collectionPath]?.remove(id)
            else collections.getOrPut(collectionPath) { TreeMap() }[id] = data
        }
        watches.forEach { post(it) }
    }

    /** Runs check on the main thread now and after every later write, until removed. */
    internal fun watch(check: () -> Unit): ListenerRegistration {
        val watch = Watch(check)
        watches.add(watch)
        post(watch)
        return ListenerRegistration {
            watch.removed = true
            watches.remove(watch)
        }
    }

    private fun post(watch: Watch) {
        mainHandler.post { if (!watch.removed) watch.check() }
    }

    companion object {
        private val shared by lazy { FirebaseFirestore() }

        @JvmStatic
        fun getInstance(): FirebaseFirestore = shared
    }
}
