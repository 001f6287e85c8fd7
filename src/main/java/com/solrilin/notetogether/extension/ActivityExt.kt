/*
 * Builds the intent that opens this app's notification settings, choosing the screen by API level,
 * plus helpers that keep exceptions from delayed view work from escaping.
 */
package com.solrilin.notetogether.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import com.solrilin.notetogether.ui.main.SharedMultiAdsManager

fun intentNotificationsSettings(context: Context): Intent {
    val result = Intent()
    when {
        // API 26 (O) and above get the notification-settings screen, addressed by
        // EXTRA_APP_PACKAGE; older devices get the app details screen, addressed by a package:
        // URI.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
            result.setOpenSettingsForApiLarger25(context)
        }

        else -> {
            result.setOpenSettingsForApiBetween21And25(context)
        }
    }
    return result
}

private fun Intent.setOpenSettingsForApiLarger25(context: Context) {
    action = "android.settings.APP_NOTIFICATION_SETTINGS"
    this.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
}

private fun Intent.setOpenSettingsForApiBetween21And25(context: Context) {
    action = "android.settings.APPLICATION_DETAILS_SETTINGS"
    data = Uri.parse("package:${context.packageName}")
    this.putExtra("app_package", context.packageName)
    this.putExtra("app_uid", context.applicationInfo?.uid)
}

private fun Intent.setOpenSettingsForApiLess21(context: Context) {
    action = "android.settings.APPLICATION_DETAILS_SETTINGS"
    addCategory(Intent.CATEGORY_DEFAULT)
    data = Uri.parse("package:${context.packageName}")
}

/**
 * Exceptions are caught twice: once while scheduling and once inside the posted runnable, so a
 * throwing action only prints its stack trace.
 */
fun View.postDelayedSafe(delayMillis: Long, action: () -> Unit) {
    try {
        postDelayed({
            try {
                action.invoke()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }, delayMillis)
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
}

/**
 * Does nothing unless the activity implements SharedMultiAdsManager; it passes the current time in
 * milliseconds as a string.
 */
fun Activity.showInterstitialAd() {
    (this as? SharedMultiAdsManager)?.showInterstitialAd(System.currentTimeMillis().toString())
}

fun Context.showToastDebug(message: String) {
    // No-op in this build
}
