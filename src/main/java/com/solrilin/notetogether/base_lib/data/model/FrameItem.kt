/*
 * Mutable holder for one frame entry, locked by default and unselected.
 */
package com.solrilin.notetogether.base_lib.data.model

data class FrameItem(
    var name: String = "",
    var id: String = "",
    var isLocked: Boolean = true,
    var isNew: Boolean = false,
    var isSelected: Boolean = false
)
