/*
 * Pairs a theme string with a topic entity and a selection flag that starts false.
 */
package com.solrilin.notetogether.base_lib.data.model

import com.solrilin.notetogether.base_lib.data.local.entry.TopicEntity

data class Motivation(
    var theme: String,
    var topic: TopicEntity,
    var isSelected: Boolean = false
)
