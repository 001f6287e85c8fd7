/*
 * Holds one sticker's name, id, category id and lock flag; stickers start locked.
 */
package com.solrilin.notetogether.base_lib.data.model

data class StickerItem(
    var name: String,
    var id: String = "",
    var idCategory: String = "",
    var isLocked: Boolean = true
)
