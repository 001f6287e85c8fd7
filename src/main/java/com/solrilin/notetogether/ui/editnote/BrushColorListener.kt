/*
 * Applies a color chosen in the color picker to drawing: it sets the editor's brush color, records
 * the color for this tool and tints the picker swatch.
 */
package com.solrilin.notetogether.ui.editnote

import android.graphics.drawable.GradientDrawable
import android.view.View
import com.solrilin.notetogether.databinding.FragmentCreateMessageFromCameraBinding

class BrushColorListener(
    private val fragment: CreateMessageFromCameraFragment,
    private val brush: View,
    private val binding: FragmentCreateMessageFromCameraBinding,
) : ColorPickerFragment.OnColorSelection {
    override fun onSelect(color: Int) {
        fragment.mPhotoEditor?.setBrushColor(color)
        // Stored under the brush view's id.
        fragment.colorTools[brush.id] = color
        (binding.viewDraw.vColorPicker.background as GradientDrawable).setColor(color)
    }

    override fun onCancel() {
    }
}
