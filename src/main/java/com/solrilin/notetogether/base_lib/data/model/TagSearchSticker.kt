/*
 * Pairs a search keyword with a nullable list of matching sticker items.
 */
package com.solrilin.notetogether.base_lib.data.model

data class TagSearchSticker(
    var keyword: String = "",
    var stickerItem: ArrayList<StickerItem>? = arrayListOf()
)
