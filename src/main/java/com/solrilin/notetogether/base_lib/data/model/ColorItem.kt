/*
 * Pairs a color Int with a mutable selection flag, unselected by default.
 */
package com.solrilin.notetogether.base_lib.data.model

data class ColorItem(
    val color: Int,
    var isSelected: Boolean = false,
)
