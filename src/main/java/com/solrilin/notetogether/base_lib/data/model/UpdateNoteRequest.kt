/*
 * Carries one mutable isUpdate flag, which is false unless the caller sets it.
 */
package com.solrilin.notetogether.base_lib.data.model

data class UpdateNoteRequest(
    var isUpdate: Boolean = false,
)
