/*
 * Serializable pair of a type label and an optional id.
 */
package com.solrilin.notetogether.widget

import java.io.Serializable

data class WidgetData(var type:String,var id:String?): Serializable
