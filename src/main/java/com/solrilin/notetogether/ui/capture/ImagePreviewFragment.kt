/*
 * Shows a captured pair of images: the paths arrive as arguments under LARGE_PICTURE and
 * SMALL_PICTURE, and Glide loads the large one into ivNote and the small one into ivSwap. A
 * watermark is shown unless the stored HAS_PREMIUM flag is true. The close button shows an
 * interstitial ad before going back.
 */
package com.solrilin.notetogether.ui.capture

import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.base.BaseFragment
import com.solrilin.notetogether.base_lib.data.local.IStorage
import com.solrilin.notetogether.base_lib.utils.gone
import com.solrilin.notetogether.base_lib.utils.setOnSingleClickListener
import com.solrilin.notetogether.base_lib.utils.show
import com.solrilin.notetogether.databinding.FragmentImagePreviewBinding
import com.solrilin.notetogether.extension.goBack
import com.solrilin.notetogether.extension.showInterstitialAd
import com.solrilin.notetogether.viewmodel.UserViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ImagePreviewFragment : BaseFragment<FragmentImagePreviewBinding>(FragmentImagePreviewBinding::class.java) {
    // Data
    override val viewModel: UserViewModel by sharedViewModel()
    private val pref: IStorage by inject()

    private var largePath = ""
    private var smallPath = ""

    override fun setupView(savedInstanceState: Bundle?) {
        // Missing keys fall back to ""; if there are no arguments at all, both paths stay "".
        arguments?.let {
            largePath = it.getString(LARGE_PICTURE, "")
            smallPath = it.getString(SMALL_PICTURE, "")
        }

        viewbinding?.let {
            it.layoutToolbar.also { toolbar ->
                toolbar.btnClose.setColorFilter(Color.argb(255, 255, 255, 255))
                toolbar.viewLine.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_white_5))
                toolbar.btnClose.show()
                toolbar.btnClose.setOnSingleClickListener {
                    activity?.let { activity ->
                        activity.showInterstitialAd()
                    }
                    goBack()
                }
            }
            // Glide.with(view) ties each load to that view's lifecycle.
            Glide.with(it.ivNote).load(largePath).into(it.ivNote)
            Glide.with(it.ivSwap).load(smallPath).into(it.ivSwap)
            // The flag defaults to false, so the watermark is shown when the key has never been
            // stored.
            if (!pref.getBoolean("HAS_PREMIUM", false))
                it.ivWatermark.show()
            else
                it.ivWatermark.gone()
            // Swallow clicks on the root view
            it.root.setOnSingleClickListener {

            }
        }
    }
}
