/*
 * Contract for showing an interstitial ad for a given event type string.
 */
package com.solrilin.notetogether.ui.main

interface SharedMultiAdsManager {
    fun showInterstitialAd(eventType: String)
}
