/*
 * Declares the Retrofit endpoints for pushing notifications, each posting a JSON body and
 * returning the response as text.
 */
package com.solrilin.notetogether.base_lib.data.remote.api

import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Each path is relative, so it resolves against the base URL of whichever Retrofit instance builds
 * this service.
 */
interface NoteApiService {
    @POST("pushNotificationV2")
    suspend fun pushNotification(@Body params: JsonObject): String

    @POST("pushNotificationV3")
    suspend fun pushNotificationV3(@Body params: JsonObject): String

}
