/*
 * Parses a JSON string array into the free list, falling back to an empty config if parsing
 * throws.
 */
package com.solrilin.notetogether.base_lib.data.model

import co.solvaza.library.extension.getGsonInstance
import com.google.gson.reflect.TypeToken

data class FrameLockConfig(
    var freeList: ArrayList<String> = arrayListOf()
) {

    companion object {

        fun getLockedFramesConfig(json: String): FrameLockConfig {
            return try {
                val type = object : TypeToken<List<String>>() {}.type
                val list: List<String> = getGsonInstance().fromJson(json, type)

                FrameLockConfig().also {
                    // Gson fills a List type with an ArrayList, so this cast holds; any failure
                    // lands in the catch.
                    it.freeList = list as ArrayList<String>
                }
            } catch (e: Exception) {
                e.printStackTrace()
                FrameLockConfig()
            }
        }
    }
}
