/*
 * Pairs a Tools value with its drawable icon and title; selection and lock flags both start false.
 */
package com.solrilin.notetogether.base_lib.data.model

import androidx.annotation.DrawableRes

data class ToolItem(
    val tool: Tools,
    @DrawableRes val icon: Int,
    val title: String,
    var isSelected: Boolean = false,
    var isLocked: Boolean = false
)
