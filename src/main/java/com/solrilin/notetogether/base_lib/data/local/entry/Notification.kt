package com.solrilin.notetogether.base_lib.data.local.entry

/**
 * A push or local notification's payload; type is a NotificationType value.
 */
data class Notification(
    var type: String? = null,
    var title: String? = null,
    var message: String? = null,
    var messageID: String? = null,
    var actionID: String? = null,
)
