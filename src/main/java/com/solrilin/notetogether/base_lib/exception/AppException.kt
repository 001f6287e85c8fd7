/*
 * Defines a closed set of app errors, each a singleton object, so callers can match them
 * exhaustively with when.
 */
package com.solrilin.notetogether.base_lib.exception

/**
 * Each subtype is an object built once, so its stack trace comes from first access, not from each
 * throw.
 */
sealed class AppException : java.lang.Exception() {
    object InvalidParam : AppException()
    object NoNetwork : AppException()
    object NotFound : AppException()
    object BridgeNotFound : AppException()
    object RetryConnectBridge : AppException()
    object FirebaseException : AppException()
    object Failed : AppException()

    object Unknown : AppException()
    object ConnectException: AppException()
    object UnsolvedHost: AppException()
}
