/*
 * Turns a JSON array of strings into a config whose free list holds those entries. Any exception
 * while parsing is printed and answered with a fresh config holding an empty list, so callers
 * never see a throw.
 */
package com.solrilin.notetogether.base_lib.data.model

import co.solvaza.library.extension.getGsonInstance
import com.google.gson.reflect.TypeToken

data class QuoteTopicConfig(
    var freeList: ArrayList<String> = arrayListOf()
) {
    companion object {
        fun getFreeTopicsConfig(json: String): QuoteTopicConfig {
            return try {
                val result = QuoteTopicConfig()
                // The List<String> type token makes Gson build an ArrayList by default, which
                // matches the field's type; for example, ["x"] yields freeList [x].
                result.freeList = getGsonInstance().fromJson(
                    json, object : TypeToken<List<String>>() {}.type
                )
                result
            } catch (e: Exception) {
                e.printStackTrace()
                QuoteTopicConfig()
            }
        }
    }
}
