/*
 * Describes a topic by title and parent group name; it starts locked and unselected, and is
 * Serializable.
 */
package com.solrilin.notetogether.base_lib.data.model

import java.io.Serializable

data class Topic(
    var title: String,
    var isSelected: Boolean = false,
    var isLocked: Boolean = true,
    var parentGroup: String = ""
) : Serializable
