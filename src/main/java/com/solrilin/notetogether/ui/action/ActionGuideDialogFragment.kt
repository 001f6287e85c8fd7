/*
 * Shows a three-step guide dialog in which only one step view is visible at a time. setupView
 * hides the banner ad views when the premium argument is true, starts on step 1 and wires the next
 * and back buttons to switch steps through display. Done writes BOOL_SHOW_GUIDE_ACTION as false,
 * which ActionGuideDialogHelper.show reads to stop showing the guide unless forced.
 */
package com.solrilin.notetogether.ui.action

import android.os.Bundle
import androidx.core.view.isVisible
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.base.BaseDialogFragment
import com.solrilin.notetogether.base_lib.data.local.IStorage
import com.solrilin.notetogether.databinding.FragmentGuideActionBinding
import com.solrilin.notetogether.viewmodel.UserViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import timber.log.Timber

class ActionGuideDialogFragment :
    BaseDialogFragment<FragmentGuideActionBinding>(FragmentGuideActionBinding::class.java) {
    override val viewModel: UserViewModel by sharedViewModel()
    private val pref: IStorage by inject()

    override fun setupView(savedInstanceState: Bundle?) {
        // Missing arguments count as not premium, so the banners stay visible.
        val hasPremium = arguments?.getBoolean(ActionGuideDialogHelper.ARG_HAS_PREMIUM) ?: false
        viewbinding?.run {

            val bannerAds = listOf(bannerAdsStep1, bannerAdsStep2, bannerAdsStep3)
            bannerAds.forEach { viewAds -> viewAds.isVisible = !hasPremium }
            display(R.id.viewStep1)
            btnNextFromStep1.setOnClickListener {
                display(R.id.viewStep2)
            }

            btnBackFromStep2.setOnClickListener {
                display(R.id.viewStep1)
            }

            btnNextFromStep2.setOnClickListener {
                display(R.id.viewStep3)
            }

            btnBackFromStep3.setOnClickListener {
                display(R.id.viewStep2)
            }

            btnDone.setOnClickListener {
                try {
                    pref.setBoolean("BOOL_SHOW_GUIDE_ACTION", false)
                    // Dismissing while allowing state loss avoids a failure when state was already
                    // saved; any exception is only logged.
                    dismissAllowingStateLoss()
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }
    }

    /**
     * Each step is shown only when its id equals viewId, so an id that matches none hides all
     * three.
     */
    private fun display(viewId: Int) {
        viewbinding?.run {
            val views = listOf(viewStep1, viewStep2, viewStep3)
            views.forEach { view ->
                view.isVisible = viewId == view.id
            }
        }
    }
}
