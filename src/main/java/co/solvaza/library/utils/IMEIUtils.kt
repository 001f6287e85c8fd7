/*
 * Reads ANDROID_ID from the system settings; getDeviceId wraps the read in an RxJava Single run
 * through runOnNewThread and maps a missing id to an empty text.
 */
package co.solvaza.library.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import co.solvaza.library.extension.runOnNewThread
import io.reactivex.rxjava3.core.Single

/**
 * The device's id: the system's per-app device id (ANDROID_ID), as Android gives no app its IMEI
 * or, without Play services' ads library, its advertising id.
 */
object IMEIUtils {
    /** The id, read off the main thread; an empty text when the device has none. */
    fun getDeviceId(context: Context): Single<String> =
        Single.fromCallable { getDeviceIMEI(context).orEmpty() }.runOnNewThread()

    /**
     * Null when the setting is missing or empty, so callers need not check both.
     */
    @SuppressLint("HardwareIds")
    fun getDeviceIMEI(context: Context): String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)?.takeIf { it.isNotEmpty() }
}
