/*
 * Handles a picked background colour. It stores the colour on the fragment, logs an event,
 * repaints the editor's image source as a rounded white drawable tinted by that colour, and then
 * saves the message.
 */
package com.solrilin.notetogether.ui.editnote

import androidx.core.content.ContextCompat

import co.solvaza.library.managers.BaseEventTrackingManager

import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.data.local.entry.BackgroundTypeEnum
import com.solrilin.notetogether.base_lib.management.BackgroundColorEvent

class ColorSelectionListener(private val fragment: CreateMessageFragment) : ColorPickerFragment.OnColorSelection {
    override fun onSelect(color: Int) {
        fragment.currentBackgroundColor = color
        BaseEventTrackingManager.instance?.logEvent(BackgroundColorEvent())
        // The white base drawable goes in first, so the colour filter on the next line tints it
        // rather than whatever image was shown before.
        fragment.viewbinding?.photoEditor?.imageSource?.setImageDrawable(
            ContextCompat.getDrawable(
                fragment.requireContext(), R.drawable.bg_white_rounded_6
            )
        )
        fragment.viewbinding?.photoEditor?.imageSource?.setColorFilter(color)
        // Saves with no image path, passing the SOURCE type and the chosen colour.
        fragment.saveMessage(null, BackgroundTypeEnum.SOURCE, color)
    }

    /**
     * Cancelling leaves the stored colour and the editor as they were.
     */
    override fun onCancel() {

    }

}
