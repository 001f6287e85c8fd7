/*
 * Small Context and Activity helpers for permission checks, date formatting, links, the clipboard,
 * sharing and font scale; the @JvmName twins give Java callers plain static forms.
 */
package com.solrilin.notetogether.base_lib.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.content.ContextCompat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * True only when every permission is granted; with no permissions passed, all returns true.
 */
fun Context.checkPermissions(vararg permissions: String): Boolean = permissions.all {
    ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
}

fun Context.checkPermission(permission: String): Boolean = checkPermissions(permission)

/**
 * On the JVM an extension is a static method that takes its receiver first, so without the rename
 * this would clash with Context.checkPermissions.
 */
@JvmName("checkPermissionsOf")
fun checkPermissions(context: Context, vararg permissions: String): Boolean = context.checkPermissions(*permissions)

@JvmName("checkPermissionOf")
fun checkPermission(context: Context, permission: String): Boolean = context.checkPermissions(permission)

/**
 * Formats a time in milliseconds with a SimpleDateFormat pattern in the device's locale.
 */
fun Long.formatDate(format: String): String = SimpleDateFormat(format, Locale.getDefault()).format(Date(this))

/**
 * Renamed to avoid the same clash with Long.formatDate; pass milliseconds, so a time in seconds
 * must first be multiplied by 1000.
 */
@JvmName("formatDateOf")
fun formatDate(timestamp: Long, format: String): String = timestamp.formatDate(format)

fun Activity.openWebLink(url: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: ActivityNotFoundException) {
        // No browser installed: nothing to open.
    }
}

fun Activity.copyCodeToClipboard(content: String, message: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // message only labels the clip; nothing is shown on screen here.
    clipboard.setPrimaryClip(ClipData.newPlainText(message, content))
}

fun Activity.shareMessageToOtherApp(content: String) {
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, content)
    }
    // The chooser appears even when the user has set a default app; its title is null.
    startActivity(Intent.createChooser(intent, null))
}

/**
 * Keeps text at most at the normal size, whatever the system font scale.
 */
fun adjustFontScale(context: Context) {
    val configuration = context.resources.configuration
    // Only lowers the scale: 1.3 becomes 1.0, while 0.85 is left alone. Resources resolved before
    // the call keep their old sizes.
    if (configuration.fontScale > 1f) {
        configuration.fontScale = 1f
        @Suppress("DEPRECATION")
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
    }
}
