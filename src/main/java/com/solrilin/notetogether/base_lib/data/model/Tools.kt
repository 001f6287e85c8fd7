/*
 * Lists the eight tool kinds that a ToolItem's tool field can take.
 */
package com.solrilin.notetogether.base_lib.data.model

enum class Tools {
    DRAW,
    TEXT,
    STICKER,
    LOCATION,
    IMAGE,
    BACKGROUND,
    FILL,
    FRAME
}
