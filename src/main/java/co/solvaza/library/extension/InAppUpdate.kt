/*
 * Asks Play for update info and starts the update flow on the given activity. It does so only when
 * an update is available or already in progress and the requested type is allowed. Both public
 * calls share startUpdate and differ only in the update type.
 */
package co.solvaza.library.extension

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

/** Play's in-app update flows, started when Play has an update this flow may install. */
object InAppUpdate {
    /**
     * The flow's result comes back to the activity's onActivityResult under this code.
     */
    private const val REQUEST_CODE_UPDATE = 1201

    /** The full-screen update that the user must take before going on. */
    fun setImmediateUpdateV2(appUpdateManager: AppUpdateManager, activity: Activity) {
        startUpdate(appUpdateManager, activity, AppUpdateType.IMMEDIATE)
    }

    /** The update that downloads in the background while the app is used. */
    fun setFlexibleUpdateV2(appUpdateManager: AppUpdateManager, activity: Activity) {
        startUpdate(appUpdateManager, activity, AppUpdateType.FLEXIBLE)
    }

    private fun startUpdate(appUpdateManager: AppUpdateManager, activity: Activity, type: Int) {
        // The info arrives asynchronously; only a success listener is attached, so when the query
        // fails, no flow starts.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            val available = info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE ||
                    info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
            if (available && info.isUpdateTypeAllowed(type)) {
                appUpdateManager.startUpdateFlowForResult(
                    info, activity, AppUpdateOptions.defaultOptions(type), REQUEST_CODE_UPDATE
                )
            }
        }
    }
}
