/*
 * Sets the analytics user property "install_source" to the package that installed the app, or to
 * "unknown" when none is found.
 */
package co.solvaza.library.managers

import android.app.Application
import android.os.Build
import com.google.firebase.analytics.FirebaseAnalytics

/** Tells analytics which store installed the app (the "install_source" user property). */
class ReferrerManager(
    private val app: Application,
    private val analytics: FirebaseAnalytics
) {
    fun getReferrerInfo() {
        analytics.setUserProperty("install_source", installerPackage(app) ?: "unknown")
    }

    companion object {
        /** The package that installed this app, or null when it was not installed by a store. */
        fun installerPackage(app: Application): String? = try {
            // Android 11 and later use getInstallSourceInfo; older versions use the deprecated
            // getInstallerPackageName.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                app.packageManager.getInstallSourceInfo(app.packageName).installingPackageName
            } else {
                @Suppress("DEPRECATION")
                app.packageManager.getInstallerPackageName(app.packageName)
            }
        } catch (e: Exception) {
            // Any failure, such as the package not being found, is treated as having no installer.
            null
        }
    }
}
