/*
 * Adds a picked sticker bitmap to the fragment's photo editor, then counts the pick and calls
 * startDirectStore.
 */
package com.solrilin.notetogether.ui.editnote

import android.graphics.Bitmap

class AddStickerListener(private val fragment: CreateMessageFromCameraFragment) :
    StickerFragment.StickerListener {
    override fun onStickerClick(bitmap: Bitmap) {
        fragment.mPhotoEditor?.addImage(bitmap)
        // The counter reads as 0 when it was never set.
        val i = fragment.pref.getInt("TIME_TO_SHOW_DIRECT_STORE", 0)
        fragment.pref.setInt("TIME_TO_SHOW_DIRECT_STORE", i + 1)
        fragment.startDirectStore()
    }
}
