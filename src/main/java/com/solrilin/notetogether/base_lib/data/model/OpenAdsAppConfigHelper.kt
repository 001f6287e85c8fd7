/*
 * Parses the open app ads settings from the second component of
 * RemoteConfigValues.OPEN_APP_ADS_CONFIG into an OpenAdsAppConfig, and keeps a default JSON string
 * of the same shape.
 */
package com.solrilin.notetogether.base_lib.data.model

import co.solvaza.library.extension.gsonInstance
import com.google.gson.reflect.TypeToken
import com.solrilin.notetogether.base_lib.management.RemoteConfigValues

object OpenAdsAppConfigHelper {

    const val DEFAULT_OPEN_ADS_APP_CONFIG = """
{
  "openAppAdsId": "ca-app-pub-0000000000000000/0000000000",
  "isOpenAppAds": true,
  "isLoop": false,
  "countOpenApp": 3,
  "isRunningForeground": true
}
    """

    fun read(): OpenAdsAppConfig? {
        return try {
            val input = RemoteConfigValues.OPEN_APP_ADS_CONFIG.second.toString()
            gsonInstance.fromJson(
                input, object : TypeToken<OpenAdsAppConfig>() {}.type
            )
        } catch (e: Exception) {
            // Any parsing failure, such as malformed JSON, returns null, so callers must handle a
            // missing config.
            null
        }
    }
}
