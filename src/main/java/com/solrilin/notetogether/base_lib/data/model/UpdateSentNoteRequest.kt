/*
 * Carries one mutable isNewNode flag; it has no default, so every caller must supply it.
 */
package com.solrilin.notetogether.base_lib.data.model

data class UpdateSentNoteRequest(
    var isNewNode: Boolean,
)
