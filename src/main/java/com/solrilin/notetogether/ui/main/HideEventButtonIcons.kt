/*
 * Collapses the expanded add-button menu: hides the four action icons, gives the send shadow a
 * smaller corner radius and tints the send background, then slides the send layout back toward the
 * add button and, once that animation ends, rotates the add icon back and hides the send layouts.
 */
package com.solrilin.notetogether.ui.main

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.utils.hide
import com.solrilin.notetogether.databinding.FragmentMainBinding

class HideEventButtonIcons(
    private val binding: FragmentMainBinding,
    private val context: Context,
    private val fragment: MainFragment
) : () -> Unit {
    override fun invoke() {
        binding.ivDrawing.hide()
        binding.ivAction.hide()
        binding.ivCapture.hide()
        binding.ivQuote.hide()
        val radius = context.resources.getDimension(R.dimen._10sdp)
        binding.shadowLayoutSend.setCornerRadius(radius, radius, radius, radius)
        binding.layoutSend.background.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
            ContextCompat.getColor(context, R.color.color_pump_skin), BlendModeCompat.SRC_ATOP
        )
        fragment.translateViewAnimation(
            binding.shadowLayoutSend, binding.flAdd, false
        ) {
            fragment.rotateViewAnimation(binding.flAdd, binding.ivAdd, 45f, 0f, false)
            binding.layoutSend.hide()
            binding.shadowLayoutSend.hide()
            // Reset only in the completion callback, so the flag changes after the slide animation
            // ends rather than when invoke returns.
            fragment.isProcessing = false
        }
    }
}
