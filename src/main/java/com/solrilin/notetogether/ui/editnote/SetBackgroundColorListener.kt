/*
 * Applies a picked background color: it records the color on the fragment, logs a tracking event
 * and tints the editor's source image.
 */
package com.solrilin.notetogether.ui.editnote

import androidx.core.content.ContextCompat
import co.solvaza.library.managers.BaseEventTrackingManager
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.management.BackgroundColorEvent

class SetBackgroundColorListener(private val fragment: CreateMessageFromCameraFragment) :
    ColorPickerFragment.OnColorSelection {
    override fun onSelect(color: Int) {
        fragment.currentBackgroundColor = color
        BaseEventTrackingManager.getInstance()?.logEvent(BackgroundColorEvent())
        // The rounded white drawable is set first so the color filter tints its shape; with a null
        // binding both steps are skipped.
        fragment.viewbinding?.photoEditor?.imageSource?.setImageDrawable(
            ContextCompat.getDrawable(
                fragment.requireContext(),
                R.drawable.bg_white_rounded_6
            )
        )
        fragment.viewbinding?.photoEditor?.imageSource?.setColorFilter(color)
    }

    override fun onCancel() {
    }
}
