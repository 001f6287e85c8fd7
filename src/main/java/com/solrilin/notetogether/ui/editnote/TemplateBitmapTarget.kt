/*
 * A Glide target that runs once a template bitmap loads. It marks a template as selected on the
 * fragment and shows the bitmap as a translucent overlay in the photo editor.
 */
package com.solrilin.notetogether.ui.editnote

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.solrilin.notetogether.R

class TemplateBitmapTarget(private val fragment: NewNoteFragment) :
    CustomTarget<Bitmap?>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
        fragment.isSelectedTemplate = true

        // If the view binding is already gone, only the selected flag is set and no views change.
        fragment.viewbinding?.let { binding ->
            binding.viewDone.btnReference.background = ContextCompat.getDrawable(
                fragment.requireContext(),
                R.drawable.bg_both_black_rounded_8_stroke_1
            )
            // Left icon
            binding.viewDone.btnReference.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_close_no_border,
                0,
                0,
                0
            )
            binding.viewDone.btnReference.setTextColor(
                ContextCompat.getColor(
                    fragment.requireContext(),
                    R.color.text_button_color
                )
            )

            binding.photoEditor.mImgTemplate.setImageBitmap(resource)
            // Half alpha makes the template image semi-transparent.
            binding.photoEditor.mImgTemplate.alpha = 0.5f
        }
    }

    /**
     * Left empty, so clearing the load does not reset the template image view or the button
     * styling.
     */
    override fun onLoadCleared(placeholder: Drawable?) {

    }
}
