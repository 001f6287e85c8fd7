/*
 * Parses a JSON array of strings into a category list, returning a config with an empty list
 * whenever parsing or conversion throws.
 */
package com.solrilin.notetogether.base_lib.data.model

import co.solvaza.library.extension.gsonInstance
import com.google.gson.reflect.TypeToken

data class NewStickerCategoryConfig(var categoryList: ArrayList<String> = arrayListOf()) {

    companion object {
        fun getStickerCategoryConfig(json: String): NewStickerCategoryConfig {
            return try {
                val config = NewStickerCategoryConfig()
                val list: List<String> =
                    gsonInstance.fromJson(json, (object : TypeToken<List<String>>() {}).type)
                // The cast relies on Gson building an ArrayList for a List type; if it throws, the
                // catch below returns an empty list.
                config.categoryList = list as ArrayList<String>
                config
            } catch (e: Exception) {
                e.printStackTrace()
                NewStickerCategoryConfig()
            }
        }
    }
}
