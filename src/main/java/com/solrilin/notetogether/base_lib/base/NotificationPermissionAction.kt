/*
 * A single hook for starting the notification permission request.
 */
package com.solrilin.notetogether.base_lib.base

/**
 * A screen that can ask the user for the notification permission.
 */
interface NotificationPermissionAction {
    fun askNotificationPermission()
}
