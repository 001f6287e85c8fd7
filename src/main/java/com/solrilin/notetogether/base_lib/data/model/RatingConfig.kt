/*
 * Parses a JSON object into rating limits. Because every constructor parameter has a default,
 * fields absent from the JSON keep 1 and 2. Any failure returns a config holding only those
 * defaults.
 */
package com.solrilin.notetogether.base_lib.data.model

import co.solvaza.library.extension.getGsonInstance
import com.google.gson.reflect.TypeToken

data class RatingConfig(
    val dailyLimit: Int = 1,
    val sendMessageThreshold: Int = 2,
) {
    companion object {
        fun getRatingLimitConfig(json: String): RatingConfig {
            return try {
                // Gson returns null for blank input; the !! turns that into an exception, so the
                // catch supplies the defaults instead.
                return getGsonInstance().fromJson<RatingConfig>(
                    json, object : TypeToken<RatingConfig>() {}.type
                )!!
            } catch (e: Exception) {
                e.printStackTrace()
                RatingConfig()
            }
        }
    }
}
