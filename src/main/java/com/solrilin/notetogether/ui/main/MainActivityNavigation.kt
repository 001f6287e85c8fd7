/*
 * Opens the screen for a notification after a two-second wait on the activity's lifecycle scope.
 */
package com.solrilin.notetogether.ui.main

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.data.local.entry.Notification
import com.solrilin.notetogether.extension.navigateSafe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun MainActivity.navigationToScreenDelayed(
    iDestination: Int,
    notification: Notification
) = lifecycleScope.launch {
    // Leaving the activity during the delay cancels the coroutine, so no navigation happens.
    delay(2000L)
    withContext(Dispatchers.Main) {
        val bundle = Bundle()
        // Only the view-note action gets NOTE_ID, which is the notification's messageID.
        if (iDestination == R.id.action_home_to_view_note) {
            bundle.putString("NOTE_ID", notification.messageID)
        }
        // The action-detail case hands the notification to the view model and does not navigate.
        if (iDestination == R.id.action_home_to_action_detail) {
            actionViewModel.setCurrentNotification(notification)
        } else {
            navController?.navigateSafe(iDestination, bundle)
        }
    }
}
