/*
 * Recolours a drawable in place, choosing the setter by its concrete type.
 */
package com.solrilin.notetogether.extension

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import timber.log.Timber

fun Drawable.setBackgroundColor(argb: Int) {
    try {
        // Any other drawable type matches no branch and is left unchanged; exceptions are only
        // logged.
        when (this) {
            is GradientDrawable -> {
                setColor(argb)
            }

            is ShapeDrawable -> {
                this.paint.color = argb
            }

            is ColorDrawable -> {
                color = argb
            }
        }
    } catch (ex: Exception) {
        Timber.e(ex)
    }
}
