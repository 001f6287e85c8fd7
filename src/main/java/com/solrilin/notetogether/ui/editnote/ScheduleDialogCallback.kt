/*
 * Handles the schedule dialog's result: it stores the send time and receivers on the fragment,
 * then either requests storage permission or confirms sending.
 */
package com.solrilin.notetogether.ui.editnote

import android.os.Build
import com.solrilin.notetogether.base_lib.data.local.entry.UserInfo
import com.solrilin.notetogether.model.PermissionHelper

internal class ScheduleDialogCallback(private val fragment: CreateMessageFromCameraFragment) :
    (ArrayList<UserInfo>, Long) -> Unit {

    override fun invoke(receivedList: ArrayList<UserInfo>, timeInMilis: Long) {
        // Stored in seconds, so 1500 ms becomes 1; the send actions take the normal path when this
        // is 0.
        fragment.scheduledTime = timeInMilis / 1000

        fragment.receivedList = receivedList
        // An empty receiver list does nothing further.
        if (receivedList.isNotEmpty()) {
            if (!fragment.checkStoragePermission() && Build.VERSION.SDK_INT < 29) {
                fragment.requestStoragePermissionLauncher.launch(
                    PermissionHelper.arrayOfReadExternalImage()
                )
            } else {
                fragment.confirmSendMessage()
            }
        }
    }
}
