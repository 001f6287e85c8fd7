package com.solrilin.notetogether.base_lib.data.local.entry

/**
 * All fields are non-null, so every instance must be built with a value for each.
 */
data class TopicEntity(
    val id: Long,
    val quote: String,
    val author: String,
    val publication: String,
    val category: String,
)
