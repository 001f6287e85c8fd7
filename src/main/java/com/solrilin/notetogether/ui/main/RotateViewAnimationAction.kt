/*
 * Rotates the add button and restyles it for the open or closed menu state: it animates the
 * parent's rotation, then either clears the background or applies the rounded background, tinting
 * the icon by whether the remote Christmas event flag converts to true.
 */
package com.solrilin.notetogether.ui.main

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.PorterDuff
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import co.solvaza.library.extension.convert
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.management.RemoteConfigValues

class RotateViewAnimationAction(
    private val parent: View,
    private val fromValue: Float,
    private val toValue: Float,
    private val isShow: Boolean,
    private val child: AppCompatImageView
) : (Context) -> Unit {
    override fun invoke(context: Context) {
        // Runs for 100 ms; the styling below is applied at once, not after the rotation ends.
        ObjectAnimator.ofFloat(parent, "rotation", fromValue, toValue).apply {
            duration = 100
            start()
        }
        if(isShow) {
            parent.background = null
            // In the shown state the icon is tinted only when the event flag is off; otherwise its
            // current tint is left as is.
            if(!RemoteConfigValues.CHRISTMAS_EVENT.second.convert<Boolean>()) {
                child.setColorFilter(ContextCompat.getColor(context, R.color.icon_color), PorterDuff.Mode.SRC_IN)
            }
        } else {
            parent.background = ContextCompat.getDrawable(context, R.drawable.bg_pump_skin_rounded_10)
            if(RemoteConfigValues.CHRISTMAS_EVENT.second.convert<Boolean>()) {
                child.setColorFilter(ContextCompat.getColor(context, R.color.color_dark_pastel_green), PorterDuff.Mode.SRC_IN)
            } else {
                child.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN)
            }
        }
    }
}
