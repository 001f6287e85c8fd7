/*
 * Adds ad-pacing counters to a base activity, kept in injected persistent storage so they outlive
 * the activity. countTimeOpenApp raises a stored launch count. canOpenAppIfNeeded compares that
 * count with the remote open-app config, and resetTimeOpenAppIfNeeded zeroes it when that config
 * loops. markLastTimeInterstitial stores a timestamp, and canShowNextInterstitialAds checks it
 * against a configured minimum gap.
 */
package com.solrilin.notetogether.ui.main

import androidx.viewbinding.ViewBinding
import com.solrilin.notetogether.base_lib.base.BaseActivity
import com.solrilin.notetogether.base_lib.data.local.IStorage
import com.solrilin.notetogether.base_lib.data.model.OpenAdsAppConfig
import com.solrilin.notetogether.base_lib.data.model.OpenAdsAppConfigHelper
import com.solrilin.notetogether.base_lib.data.model.StateRunning
import com.solrilin.notetogether.base_lib.management.RemoteConfigValues
import com.solrilin.notetogether.extension.showToastDebug
import org.koin.android.ext.android.inject

abstract class CounterActivity<VB : ViewBinding>(clazz: Class<VB>) : BaseActivity<VB>(clazz) {
    private val preference: IStorage by inject()

    private val lastTimeInterstitialMillis: Long
        get() = preference.getLong("LONG_LAST_TIME_DISPLAY_INTERSTITIAL_ADS", 0L)

    fun countTimeOpenApp() {
        val count = preference.getLong("INT_COUNT_OPEN_APP", 0)
        preference.setLong("INT_COUNT_OPEN_APP", count + 1)
        showToastDebug("countTimeOpenApp ${count + 1}")
    }

    private fun resetTimeOpenApp() {
        preference.setLong("INT_COUNT_OPEN_APP", 0L)
    }

    /**
     * A null limit becomes Int.MAX_VALUE, so the count practically never reaches it; with a limit
     * of 3, this passes from the third counted launch onward.
     */
    private fun canOpenAppIfNeeded(maxTime: Int?): Boolean =
        preference.getLong("INT_COUNT_OPEN_APP", 0) >= (maxTime ?: Int.MAX_VALUE)

    private fun canOpenAppIfNeeded(openAppAds: OpenAdsAppConfig?): Boolean {
        return openAppAds?.isOpenAppAds == true && canOpenAppIfNeeded(openAppAds.countOpenApp)
    }

    fun canOpenAppIfNeeded(from: StateRunning): Boolean {
        val openAppAds = OpenAdsAppConfigHelper.read() ?: return false
        val canShow = canOpenAppIfNeeded(openAppAds)
        return when (from) {
            StateRunning.FOREGROUND -> canShow
            // From the background, showing also needs isRunningForeground to be exactly true, so
            // null counts as false.
            StateRunning.BACKGROUND -> canShow && openAppAds.isRunningForeground == true
        }
    }

    fun resetTimeOpenAppIfNeeded() {
        val openAppAds = OpenAdsAppConfigHelper.read() ?: return
        if (openAppAds.isLoop == true) {
            resetTimeOpenApp()
        }
    }

    fun markLastTimeInterstitial() {
        preference.setLong(
            "LONG_LAST_TIME_DISPLAY_INTERSTITIAL_ADS", System.currentTimeMillis()
        )
    }

    /**
     * Reads 0 when nothing was ever marked, so the first check passes as long as the clock exceeds
     * the configured duration.
     */
    fun canShowNextInterstitialAds(): Boolean {
        return (System.currentTimeMillis() - lastTimeInterstitialMillis) > RemoteConfigValues.durationInterstitialAdsMillis()
    }
}
