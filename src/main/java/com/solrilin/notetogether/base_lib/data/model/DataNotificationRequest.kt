/*
 * Mutable holder for link state, an optional sender ID and a type.
 */
package com.solrilin.notetogether.base_lib.data.model

data class DataNotificationRequest(
    var isLinked: Boolean = false,
    var senderID: String?,
    var type: Int
)
