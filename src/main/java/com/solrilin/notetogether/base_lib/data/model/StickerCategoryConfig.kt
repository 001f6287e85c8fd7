/*
 * Parses a JSON array of sticker categories, each with its sticker ids and a lock flag, into a
 * list of data objects.
 */
package com.solrilin.notetogether.base_lib.data.model

import co.solvaza.library.extension.getGsonInstance
import co.solvaza.library.extension.handleExecption
import com.google.gson.reflect.TypeToken

data class StickerCategoryConfig(
    val id: String,
    val name: String,
    val stickerIds: List<String> = arrayListOf(),
    val isLocked: Boolean = false
) {
    companion object {
        fun getStickersConfigList(json: String): List<StickerCategoryConfig> {
            return try {
                getGsonInstance().fromJson<List<StickerCategoryConfig>>(
                    json,
                    object : TypeToken<List<StickerCategoryConfig>>() {}.type
                )!!
            } catch (e: Exception) {
                // Any parse failure, including a null result rejected by the !! above, goes to
                // handleExecption and yields an empty list instead of throwing.
                e.handleExecption()
                listOf()
            }
        }
    }
}
