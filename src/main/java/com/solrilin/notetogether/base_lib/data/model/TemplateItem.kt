/*
 * Describes a template by name and id, with lock and selection flags.
 */
package com.solrilin.notetogether.base_lib.data.model

data class TemplateItem(
    var name: String = "",
    var id: String = "",
    var isLocked: Boolean = true,
    var isSelected: Boolean = false
)
