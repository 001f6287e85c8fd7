/*
 * When invoked, shows the open-app ad through the activity, then shows a debug toast with the
 * result.
 */
package com.solrilin.notetogether.ui.main

import com.solrilin.notetogether.extension.showToastDebug

private class OpenAppAdsLoadedCallback(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        val nextResult = activity.showOpenAppAds()
        activity.showToastDebug("onAdsLoaded nextResult $nextResult")
    }

}
