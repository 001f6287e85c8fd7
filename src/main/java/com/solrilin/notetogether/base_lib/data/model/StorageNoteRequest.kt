/*
 * Holds a single boolean result value.
 */
package com.solrilin.notetogether.base_lib.data.model

data class StorageNoteRequest(
    val result: Boolean
)
