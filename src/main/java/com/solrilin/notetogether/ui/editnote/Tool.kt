/*
 * Lists the editing tools, each paired with a fixed string value.
 */
package com.solrilin.notetogether.ui.editnote

enum class Tool(val value: String) {
    ADD_IMAGE("addImage"),
    ADD_TEXT("addText"),
    ADD_STICKER("sticker"),
    ADD_FILL_COLOR("fill"),
    ADD_TEXT_DONE("addTextDone")
}
