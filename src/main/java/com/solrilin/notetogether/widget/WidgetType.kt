/*
 * Widget payload kinds; NOTE's string value travels inside WidgetData.
 */
package com.solrilin.notetogether.widget

enum class WidgetType(var value: String) {
    NOTE("note"),
    MISS("miss"),
}
