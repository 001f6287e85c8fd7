// Small working replacement for Cloud Firestore: a read of one document (data is null when it does not exist).
package com.google.firebase.firestore

open class DocumentSnapshot internal constructor(
    val reference: DocumentReference,
    private val fields: Map<String, Any?>?
) {
    val id: String get() = reference.id

    /** A fresh copy on each read, so callers cannot change the store through it. */
    @Suppress("UNCHECKED_CAST")
    open val data: Map<String, Any?>?
        get() = CustomClassMapper.encode(fields) as Map<String, Any?>?

    fun exists(): Boolean = fields != null

    /**
     * The name is one top-level key here; Firestore reads dots as a nested path.
     */
    operator fun get(field: String): Any? = CustomClassMapper.encode(fields?.get(field))

    fun getString(field: String): String? = get(field) as String?

    open fun <T> toObject(valueType: Class<T>): T? =
        fields?.let { CustomClassMapper.toObject(it, valueType) }
}
