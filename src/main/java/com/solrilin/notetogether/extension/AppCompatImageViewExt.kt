/*
 * Loads a resource id through Glide as a bitmap; exceptions while starting the load are logged,
 * not rethrown.
 */
package com.solrilin.notetogether.extension

import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import timber.log.Timber

fun AppCompatImageView.setResource(resId: Int) {
    try {
        Glide.with(context)
            .asBitmap()
            .load(resId)
            .into(this)
    } catch (ex: Exception) {
        Timber.e(ex)
    }
}
