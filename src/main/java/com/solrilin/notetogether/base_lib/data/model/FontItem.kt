/*
 * Font file name and title, defaulting to the first font, unselected.
 */
package com.solrilin.notetogether.base_lib.data.model

data class FontItem(
    val typeface: String = "sofia_sans_bold.ttf",
    val title: String = "Font 1",
    var isSelected: Boolean = false,
)
