/*
 * Models the state of an async operation as loading, idle, success with data, or failure.
 */
package com.solrilin.notetogether.base_lib.data.repository

import com.solrilin.notetogether.base_lib.exception.AppException

sealed class ResponseHandler<out T> {
    object Loading : ResponseHandler<Nothing>()
    object DoNothing : ResponseHandler<Nothing>()

    data class Success<out T>(val data: T) : ResponseHandler<T>()
    /**
     * When no error is given, a failure uses the shared Unknown exception, and extra defaults to
     * an empty string, not null.
     */
    data class Failure(
        val error: Throwable = AppException.Unknown,
        val extra: String? = ""
    ) : ResponseHandler<Nothing>()
}
