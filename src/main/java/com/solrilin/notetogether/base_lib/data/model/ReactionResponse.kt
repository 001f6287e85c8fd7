/*
 * Bundles a nullable reaction id, a mutable update flag and a non-null type string.
 */
package com.solrilin.notetogether.base_lib.data.model

data class ReactionResponse(
    var reactionID: String?,
    var isUpdate: Boolean,
    var type: String
)
