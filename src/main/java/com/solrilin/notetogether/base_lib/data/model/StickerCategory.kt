/*
 * Sticker category whose name, id and image path default to empty strings, while its locked,
 * selected and new flags stay mutable.
 */
package com.solrilin.notetogether.base_lib.data.model

data class StickerCategory(
    val name: String = "",
    val id: String = "",
    val imagePath: String = "",
    var isLocked: Boolean = false,
    var isSelected: Boolean = false,
    var isNew: Boolean = false,
)
