/*
 * Parses JSON into three integer settings, each defaulting to zero when absent or when parsing
 * throws.
 */
package com.solrilin.notetogether.base_lib.data.model

import co.solvaza.library.extension.getGsonInstance
import com.google.gson.reflect.TypeToken

data class LockedFeatureConfig(
    val friendsLocked: Int = 0,
    val receivedMessagesLocked: Int = 0,
    val sentMessagesLocked: Int = 0
) {
    companion object {
        fun getLockedFeaturesConfig(json: String): LockedFeatureConfig {
            return try {
                val type = object : TypeToken<LockedFeatureConfig>() {}.type
                // Defaults on every parameter give a no-arg constructor, so keys missing from the
                // JSON stay 0.
                getGsonInstance().fromJson(json, type)
            } catch (e: Exception) {
                e.printStackTrace()
                LockedFeatureConfig()
            }
        }
    }
}
