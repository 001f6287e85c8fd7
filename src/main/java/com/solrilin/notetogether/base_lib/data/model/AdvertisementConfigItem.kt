/*
 * Plain model of ad switches, thresholds and a time interval, built from JSON by the companion
 * parser. Call getAdvertisementConfig with the raw JSON text; the parsed object then goes to the
 * code that decides which ads show and how often.
 */
package com.solrilin.notetogether.base_lib.data.model

import co.solvaza.library.extension.gsonInstance
import com.google.gson.reflect.TypeToken

data class AdvertisementConfigItem(
    val bannerEnable: Boolean,
    val interstitialEnable: Boolean,
    val rewardVideoEnable: Boolean,
    val interstitialNormalThreshold: Int,
    val interstitialSendMessageThreshold: Int,
    val interstitialAddImageStickerThreshold: Int,
    val interstitialSignificantThreshold: Int,
    val interstitialTimeInterval: Int,
    val nativeEnable: Boolean,
) {
    companion object {
        /**
         * Parses the text with the shared Gson instance. No exception is caught here, so malformed
         * JSON reaches the caller.
         */
        fun getAdvertisementConfig(json: String): AdvertisementConfigItem {
            return gsonInstance.fromJson(
                json,
                object : TypeToken<AdvertisementConfigItem>() {}.type
            )
        }
    }
}
