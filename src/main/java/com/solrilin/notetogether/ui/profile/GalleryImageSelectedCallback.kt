/*
 * Saves an image picked from the gallery as the user's profile image and logs the change for
 * tracking.
 */
package com.solrilin.notetogether.ui.profile

import co.solvaza.library.managers.BaseEventTrackingManager
import com.solrilin.notetogether.base_lib.management.ProfileGeneralSavedEvent

internal class GalleryImageSelectedCallback(private val fragment: ProfileFragment) : (String) -> Unit {
    override fun invoke(path: String) {
        // Track log
        BaseEventTrackingManager.instance?.logEvent(ProfileGeneralSavedEvent("image"))
        // The path goes in the slot after the user id, and the other three slots are left null.
        fragment.viewModel.updateUserInfo(fragment.userId, path, null, null, null)
    }
}
