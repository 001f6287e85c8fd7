/*
 * Holds open app ads settings parsed by Gson; each serialized name equals its property name, and
 * every field is nullable, so absent keys stay null.
 */
package com.solrilin.notetogether.base_lib.data.model

import com.google.gson.annotations.SerializedName

data class OpenAdsAppConfig(
    @SerializedName("openAppAdsId")
    val openAppAdsId: String? ,
    @SerializedName("isOpenAppAds")
    val isOpenAppAds: Boolean?,
    @SerializedName("isLoop")
    val isLoop: Boolean?,
    @SerializedName("countOpenApp")
    val countOpenApp: Int?,
    @SerializedName("isRunningForeground")
    val isRunningForeground: Boolean?
)
