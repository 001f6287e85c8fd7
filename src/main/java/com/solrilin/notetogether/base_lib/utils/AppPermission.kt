/*
 * Closed set of runtime permissions, each pairing an Android permission with a distinct request
 * code and string resources for its denied and explanation messages. CAMERA uses 42 and STORAGE
 * 44, so a result callback can map back to its permission. The companion list is built on first
 * access in the order CAMERA, STORAGE.
 */
package com.solrilin.notetogether.base_lib.utils

import android.Manifest
import androidx.annotation.StringRes
import com.solrilin.notetogether.base_lib.R

sealed class AppPermission(
    val permissionName: String, val requestCode: Int,
    @StringRes val deniedMessageId: Int,
    @StringRes val explanationMessageId: Int,
) {
    
    
    object CAMERA : AppPermission(
        permissionName = Manifest.permission.CAMERA,
        requestCode = 42,
        deniedMessageId = R.string.permission_camera_required_text,
        explanationMessageId = R.string.permission_camera_required_text
    )
    
    object STORAGE : AppPermission(
        permissionName = Manifest.permission.WRITE_EXTERNAL_STORAGE,
        requestCode = 44,
        deniedMessageId = R.string.permission_storage_required_text,
        explanationMessageId = R.string.permission_storage_required_text
    )
    
    companion object {
        val permissions: List<AppPermission> by lazy { listOf(CAMERA, STORAGE) }
    }
}
