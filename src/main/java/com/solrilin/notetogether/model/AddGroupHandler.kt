/*
 * Result states of adding a group, where the Nothing-typed states fit any AddGroupHandler<T>
 * through covariance; Failure defaults its error to AppException.Unknown.
 */
package com.solrilin.notetogether.model

import com.solrilin.notetogether.base_lib.exception.AppException

sealed class AddGroupHandler<out T> {
    object Loading: AddGroupHandler<Nothing>()
    object UserAlreadyLinked: AddGroupHandler<Nothing>()
    data class Success<out T>(val data: T) : AddGroupHandler<T>()
    data class Failure(val error: Throwable = AppException.Unknown, val extra: String? = "") : AddGroupHandler<Nothing>()
}
