/*
 * Handles a color picked in the color picker for one brush tool, applying it to the photo editor's
 * brush, recording it per tool and tinting the picker swatch.
 */
package com.solrilin.notetogether.ui.editnote

import android.graphics.drawable.GradientDrawable
import android.view.View

import com.solrilin.notetogether.databinding.FragmentCreateMessageBinding

class ColorSelectionListener(
    private val fragment: NewNoteFragment,
    private val brush: View,
    private val binding: FragmentCreateMessageBinding
) :
    ColorPickerFragment.OnColorSelection {
    override fun onSelect(color: Int) {
        fragment.mPhotoEditor?.brushColor = color
        // Keyed by the brush view's id, so each tool keeps its own last chosen color.
        fragment.colorTools[brush.id] = color
        (binding.viewDraw.vColorPicker.background as GradientDrawable).setColor(color)
    }

    override fun onCancel() {}
}
