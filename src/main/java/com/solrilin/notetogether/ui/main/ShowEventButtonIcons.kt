/*
 * Expands the add-button menu: rotates the add icon to 45 degrees in its shown style, reveals the
 * four action icons, then widens the send layout from the add button's width to the fixed layout's
 * width and rounds its shadow corners.
 */
package com.solrilin.notetogether.ui.main

import android.content.Context
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.utils.show
import com.solrilin.notetogether.databinding.FragmentMainBinding

class ShowEventButtonIcons(
    private val context: Context,
    private val binding: FragmentMainBinding,
    private val fragment: MainFragment
) : () -> Unit {
    override fun invoke() {
        fragment.rotateViewAnimation(binding.flAdd, binding.ivAdd, 0f, 45f, true)
        binding.ivDrawing.show()
        binding.ivAction.show()
        binding.ivCapture.show()
        binding.ivQuote.show()
        // Posted so both widths are read after layout, when the views have measured sizes instead
        // of zero.
        binding.layoutSendFixed.post {
            val startWidth = binding.flAdd.width
            val targetWidth = binding.layoutSendFixed.width
            fragment.scaleViewAnimation(startWidth, targetWidth, binding.layoutSend, true) {
                val radius =
                    context.resources.getDimension(R.dimen._20sdp)
                binding.shadowLayoutSend.setCornerRadius(radius, radius, radius, radius)
                fragment.isProcessing = false
            }
        }
    }
}
