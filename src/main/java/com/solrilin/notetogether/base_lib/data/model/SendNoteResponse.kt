/*
 * Immutable pair of non-null group id and message id strings.
 */
package com.solrilin.notetogether.base_lib.data.model

data class SendNoteResponse(
    val groupId: String,
    val messageId: String
)
