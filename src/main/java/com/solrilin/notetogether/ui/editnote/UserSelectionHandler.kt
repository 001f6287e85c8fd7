/*
 * Stores the chosen friends as receivers. If any were chosen, it confirms sending the note, or
 * first requests storage permissions without showing a dialog.
 */
package com.solrilin.notetogether.ui.editnote

import android.Manifest
import android.os.Build

import com.solrilin.notetogether.base_lib.data.local.entry.UserInfo

import java.util.ArrayList

internal class UserSelectionHandler(
    private val fragment: NewNoteFragment
) : (ArrayList<UserInfo>) -> Unit {
    override fun invoke(friendList: ArrayList<UserInfo>) {
        fragment.receivedList = friendList
        if (friendList.isNotEmpty()) {
            // Permission is only requested below Android Q when it is not already granted.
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
