/*
 * Adds a picked sticker to the photo editor, counts the pick in a stored preference, and then
 * calls the fragment's direct-store start.
 */
package com.solrilin.notetogether.ui.editnote

import android.graphics.Bitmap

class StickerSelectedListener(private val fragment: CreateMessageFragment) : StickerFragment.StickerListener {
    override fun onStickerClick(bitmap: Bitmap) {
        fragment.mPhotoEditor?.addImage(bitmap)
        // The counter reads 0 when unset and rises by one per sticker pick, even when no editor
        // exists.
        val times = fragment.pref.getInt("TIME_TO_SHOW_DIRECT_STORE", 0)
        fragment.pref.setInt("TIME_TO_SHOW_DIRECT_STORE", times + 1)
        fragment.startDirectStore()
    }

}
