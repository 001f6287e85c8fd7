/*
 * Picks image-reading permission names for the running Android version, switching at API 33, where
 * READ_MEDIA_IMAGES replaces READ_EXTERNAL_STORAGE.
 */
package com.solrilin.notetogether.model

import android.os.Build

object PermissionHelper {

    fun readMediaImage(): String {
        return if (Build.VERSION.SDK_INT >= 33) {
            android.Manifest.permission.READ_MEDIA_IMAGES
        } else {
            android.Manifest.permission.READ_EXTERNAL_STORAGE
        }
    }

    fun arrayOfReadExternalImage(): Array<String> {
        return if (Build.VERSION.SDK_INT >= 33) {
            // WRITE_EXTERNAL_STORAGE is included on both branches, alongside the read permission
            // that fits the version.
            arrayOf(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_MEDIA_IMAGES
            )
        } else {
            arrayOf(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
    }


}
