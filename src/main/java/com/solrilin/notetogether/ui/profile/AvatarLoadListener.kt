/*
 * Sets how the profile avatar view scales its image, depending on whether Glide managed to load
 * the requested picture.
 */
package com.solrilin.notetogether.ui.profile

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.solrilin.notetogether.databinding.FragmentProfileBinding

class AvatarLoadListener(private val binding: FragmentProfileBinding) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable?>?,
        isFirstResource: Boolean
    ): Boolean {
        // On failure, the view shows its drawable whole inside its bounds rather than cropping it.
        binding.ivAvatar.scaleType = ImageView.ScaleType.CENTER_INSIDE
        // Returning false lets Glide carry on with its normal handling, such as applying any error
        // drawable to the target.
        return false
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable?>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        // A loaded avatar is cropped to fill the view, and returning false lets Glide set it on
        // the target as usual.
        binding.ivAvatar.scaleType = ImageView.ScaleType.CENTER_CROP
        return false
    }

}
