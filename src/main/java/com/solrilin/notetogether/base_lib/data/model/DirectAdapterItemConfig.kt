/*
 * Model for item labels read from remote config. readDirectAdapterItemConfigs takes the remote
 * string, or the built-in JSON when that string is empty. It then parses it into a list, and any
 * failure gives an empty list.
 */
package com.solrilin.notetogether.base_lib.data.model

import co.solvaza.library.extension.gsonInstance
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.solrilin.notetogether.base_lib.management.RemoteConfigValues

data class DirectAdapterItemConfig(
    @SerializedName("name") val name: String? = "",
    @SerializedName("priceStrike") val priceStrike: String? = "",
    @SerializedName("subTitle") val subTitle: String? = "",
    @SerializedName("subDescription") val subDescription: String? = ""
) {
    companion object {
        /**
         * Example: the built-in JSON gives one item named DSGiftbox with priceStrike 200% and an
         * empty subTitle. Its subDescription is missing from the JSON, so it keeps the default ""
         * through the no-argument constructor that Kotlin generates when every parameter has a
         * default.
         */
        fun readDirectAdapterItemConfigs(): List<DirectAdapterItemConfig> {
            // Falls back to a built-in config when the remote value is empty
            val inAppConfigString =
                RemoteConfigValues.DIRECT_ADAPTER_ITEM_CONFIGS.second.toString()
                    .ifEmpty {
                        "[\n  {\n    \"name\": \"DSGiftbox\",\n    \"priceStrike\": \"200%\", \n    \"subTitle\": \"\" \n  }\n]"
                    }
            // A JSON null result fails the !! check and lands in the catch.
            return try {
                gsonInstance.fromJson<List<DirectAdapterItemConfig>>(
                    inAppConfigString,
                    object : TypeToken<List<DirectAdapterItemConfig>>() {}.type
                )!!
            } catch (ex: Exception) {
                // Callers get an empty list, never an exception.
                listOf()
            }
        }
    }
}
