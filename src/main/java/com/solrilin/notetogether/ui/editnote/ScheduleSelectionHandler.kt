/*
 * Handles the friend list and time returned when a note is scheduled. It stores both on the
 * fragment, then either confirms sending or asks for storage permissions first. An empty list
 * leaves the receivers replaced but sends nothing.
 */
package com.solrilin.notetogether.ui.editnote

import android.Manifest
import android.os.Build

import com.solrilin.notetogether.base_lib.data.local.entry.UserInfo

import java.util.ArrayList

internal class ScheduleSelectionHandler(
    private val fragment: NewNoteFragment
) : (ArrayList<UserInfo>, Long) -> Unit {
    override fun invoke(friendList: ArrayList<UserInfo>, time: Long) {
        // Milliseconds become whole seconds by integer division, so 90500 ms is stored as 90.
        fragment.scheduledTime = time / 1000
        fragment.receivedList = friendList
        if (friendList.isNotEmpty()) {
            // From Android Q upward the storage permission check is skipped and sending goes
            // straight on.
            if (fragment.checkStoragePermission() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                fragment.confirmSendNote()
            } else {
                // 다이얼로그 없이 바로 시스템 권한 요청
                fragment.requestMultiplePermissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                )
            }
        }
    }
}
