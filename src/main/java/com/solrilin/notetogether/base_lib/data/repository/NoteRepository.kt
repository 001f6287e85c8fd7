/*
 * Wraps the notification service so callers depend on this class; both methods only forward to it.
 */
package com.solrilin.notetogether.base_lib.data.repository

import com.google.gson.JsonObject
import com.solrilin.notetogether.base_lib.data.remote.api.NoteApiService

/**
 * Adds no error handling, so any exception from the service call reaches the caller unchanged.
 */
class NoteRepository(
    private val apiService: NoteApiService,
) {
    suspend fun pushNotification(params: JsonObject): String = apiService.pushNotification(params)

    suspend fun pushNotificationV3(params: JsonObject): String = apiService.pushNotificationV3(params)

}
