/*
 * Top-level helpers for the application's side tasks: recording the device id, passing its errors
 * on, and two popup actions that do nothing.
 */
package co.solvaza.library.views

import co.solvaza.library.extension.handleExecption
import co.solvaza.library.managers.BaseEventTrackingManager

/** Tracks the device under its id (remote config's IS_TRACKING_ADV_ID). */
internal fun launchDeviceIdTask(app: BaseApplication, deviceId: String) {
    // getInstance may give null, and then the id is not recorded.
    BaseEventTrackingManager.getInstance()?.setUserProperty("device_id", deviceId)
}

internal fun onDeviceIdError(error: Throwable) {
    error.handleExecption()
}

/**
 * The "no thanks" buttons of the integrity popups: those popups are required, so the button is
 * hidden and the popup stays until the app is reinstalled from the store.
 */
internal fun initFirstPopupAction1() {}

internal fun initFirstPopupAction2() {}
