/*
 * Dismisses the gift box: hides its layout, marks it as already shown and no longer shown on home,
 * refreshes the bottom area and removes the countdown timer.
 */
package com.solrilin.notetogether.ui.main

import com.solrilin.notetogether.base_lib.utils.gone
import com.solrilin.notetogether.databinding.FragmentMainBinding

class SetupViewGiftBoxDismiss(
    private val binding: FragmentMainBinding,
    private val fragment: MainFragment
) : () -> Unit {
    override fun invoke() {
        binding.layoutGift.gone()
        fragment.isShowedGiftBox = true
        fragment.homeShowGiftBox = false
        fragment.hideShowDsBottom()
        fragment.removeCountDownTimer()
    }
}
