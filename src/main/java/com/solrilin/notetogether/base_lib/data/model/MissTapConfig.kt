/*
 * Holds a free usage count and free and premium thresholds, which getConfig builds from a JSON
 * string.
 */
package com.solrilin.notetogether.base_lib.data.model

import co.solvaza.library.extension.gsonInstance
import com.google.gson.reflect.TypeToken

data class MissTapConfig(
    val freeUsage: Int = 3,
    val freeThreshold: Int = 50,
    val premiumThreshold: Int = 1000
) {
    companion object {
        fun getConfig(json: String): MissTapConfig {
            return try {
                gsonInstance.fromJson(json, (object : TypeToken<MissTapConfig>() {}).type)
            } catch (e: Exception) {
                e.printStackTrace()
                // Any parsing exception is printed and yields the defaults 3, 50 and 1000 instead
                // of propagating.
                MissTapConfig()
            }
        }
    }
}
