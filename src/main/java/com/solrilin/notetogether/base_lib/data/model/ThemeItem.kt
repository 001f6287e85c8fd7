/*
 * Holds a theme's name and id with mutable lock, new and selection flags; items start locked.
 */
package com.solrilin.notetogether.base_lib.data.model

data class ThemeItem(
    var name: String = "",
    var id: String = "",
    var isLocked: Boolean = true,
    var isNew: Boolean = false,
    var isSelected: Boolean = false
)
