/*
 * Kinds of lockable content, each with a lowercase string value.
 */
package com.solrilin.notetogether.ui.dialog

enum class TypeLockEnum(val value: String) {
    ACTION_LOCK("action"),
    STICKER_LOCK("sticker"),
    FRAME_LOCK("frame"),
    THEME_LOCK("theme"),
    TOPIC_LOCK("topic")
}
