/*
 * A mutable base that holds the title, body, sender and receiver ids; subclasses turn these into a
 * JSON body through buildParams, which may return null.
 */
package com.solrilin.notetogether.ui.notification

import com.google.gson.JsonObject

/**
 * A push to send through the app's REST endpoint; subclasses build the request body.
 */
abstract class NotificationPostData {
    var title: String? = null
    var body: String? = null
    var senderId: String? = null
    /**
     * Starts as an empty list, not null.
     */
    var listReceiverId: List<String> = arrayListOf()

    abstract fun buildParams(): JsonObject?
}
