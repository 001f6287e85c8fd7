/*
 * Applies a color chosen in the picker to the brush tool in three places: the photo editor's brush
 * color, the fragment's color map keyed by the brush view's id, and the picker button's swatch.
 */
package com.solrilin.notetogether.ui.editnote

import android.graphics.drawable.GradientDrawable
import android.view.View

import com.solrilin.notetogether.databinding.FragmentCreateMessageBinding

class BrushColorSelection(
    private val fragment: CreateMessageFragment,
    private val brush: View,
    private val binding: FragmentCreateMessageBinding
) :
    ColorPickerFragment.OnColorSelection {
    override fun onSelect(color: Int) {
        fragment.mPhotoEditor?.setBrushColor(color)
        fragment.colorTools[brush.id] = color
        (binding.viewDraw.vColorPicker.background as GradientDrawable).setColor(
            color
        )
    }

    override fun onCancel() {
        // Do nothing
    }
}
