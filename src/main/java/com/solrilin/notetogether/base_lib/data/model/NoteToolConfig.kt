/*
 * Parses a JSON array of strings into the locked list, returning a config with an empty list
 * whenever parsing or conversion throws.
 */
package com.solrilin.notetogether.base_lib.data.model

import co.solvaza.library.extension.gsonInstance
import com.google.gson.reflect.TypeToken

data class NoteToolConfig(var lockedList: ArrayList<String> = arrayListOf()) {

    companion object {
        fun getNoteToolConfig(json: String): NoteToolConfig {
            return try {
                val config = NoteToolConfig()
                val list: List<String> =
                    gsonInstance.fromJson(json, (object : TypeToken<List<String>>() {}).type)
                // Gson builds an ArrayList for a List type, so this cast normally holds.
                config.lockedList = list as ArrayList<String>
                config
            } catch (e: Exception) {
                e.printStackTrace()
                NoteToolConfig()
            }
        }
    }
}
