/*
 * Parses JSON into the creation and homeScreen string lists, or returns empty lists if parsing
 * throws.
 */
package com.solrilin.notetogether.base_lib.data.model

import co.solvaza.library.extension.getGsonInstance
import com.google.gson.reflect.TypeToken

data class IndexFeatureConfig(
    var creation: List<String> = listOf(),
    var homeScreen: List<String> = listOf()
) {
    companion object {
        fun getConfig(json: String): IndexFeatureConfig {
            return try {
                val type = object : TypeToken<IndexFeatureConfig>() {}.type
                // All parameters have defaults, so Kotlin emits a no-arg constructor and keys
                // absent from the JSON keep their empty lists.
                getGsonInstance().fromJson<IndexFeatureConfig>(json, type)
            } catch (e: Exception) {
                e.printStackTrace()
                IndexFeatureConfig()
            }
        }
    }
}
