/*
 * Parses a JSON string into a version name and code using the shared Gson instance, and never
 * returns null.
 */
package com.solrilin.notetogether.base_lib.data.model

import co.solvaza.library.extension.gsonInstance
import co.solvaza.library.extension.handleExecption
import com.google.gson.reflect.TypeToken

data class VersionAppConfig(
    var versionName: String = "",
    var versionCode: Int = 5
) {
    companion object {
        fun getVersionAppConfig(json: String): VersionAppConfig {
            try {
                val type = object : TypeToken<VersionAppConfig>() {}.type
                // When fromJson returns null, this cast throws, so that case and malformed JSON
                // both end in the catch.
                val versionAppConfig = gsonInstance.fromJson(json, type) as VersionAppConfig
                return versionAppConfig
            } catch (e: java.lang.Exception) {
                e.handleExecption()
                // The fallback has an empty versionName and versionCode 5.
                return VersionAppConfig()
            }
        }
    }
}
