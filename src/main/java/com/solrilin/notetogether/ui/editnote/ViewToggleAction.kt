/*
 * Toggles between the suggested template list and the drawing and tool views. When templates are
 * showing, it hides them, turns on brush drawing, restores the undo, redo and reference buttons
 * and clears the template selection. Otherwise it resets the editor, drops any chosen template,
 * restyles the reference button and shows the tool list.
 */
package com.solrilin.notetogether.ui.editnote

import android.view.View

import androidx.core.content.ContextCompat

import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.utils.gone
import com.solrilin.notetogether.base_lib.utils.show
import com.solrilin.notetogether.databinding.FragmentCreateMessageBinding

internal class ViewToggleAction(
    private val fragment: NewNoteFragment,
    private val binding: FragmentCreateMessageBinding
) : (View) -> Unit {
    override fun invoke(view: View) {
        val rvSuggestTemplate = binding.rvSuggestTemplate
        // A visible template list means the user is leaving template mode for drawing.
        if (rvSuggestTemplate.visibility == View.VISIBLE) {
            binding.viewDone.btnUndo.show()
            binding.viewDone.btnReference.show()
            binding.viewDone.btnRedo.show()
            binding.viewDone.tvTemplateDescription.gone()
            fragment.mPhotoEditor?.setBrushDrawingMode(true)
            fragment.toggleView(binding.rvSuggestTemplate, false)
            fragment.toggleView(binding.viewDraw.root, true)
            // Both the current and previous template marks are cleared, so both indexes must be
            // valid positions in the template list.
            fragment.templateItems[fragment.curTemplateIndex].isSelected = false
            fragment.templateItems[fragment.prevTemplateIndex].isSelected = false
            fragment.rxTemplateItemDataSource?.updateAdapter()
        } else {
            // Leaving drawing clears transforms and brush mode before the template image is
            // replaced with a blank rounded background.
            fragment.mPhotoEditor?.resetTransform()
            fragment.mPhotoEditor?.setBrushDrawingMode(false)
            binding.photoEditor.mImgTemplate.setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.bg_transparent_rounded_6))
            fragment.isSelectedTemplate = false
            fragment.isAddTemplate = false
            // These steps return the reference button to its unselected look: white outlined
            // background, normal text color and the file icon.
            binding.viewDone.btnReference.background = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.bg_both_white_rounded_8_stroke_1)
            binding.viewDone.btnReference.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.text_color))
            binding.viewDone.btnReference.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_file, 0, 0, 0
            )
            // Both template flags are false by now, so the tool list reappears and the sub-tool
            // container is hidden.
            fragment.toggleView(binding.rvTools, true)
            fragment.toggleView(binding.containerSubTools, false)
        }
    }
}
