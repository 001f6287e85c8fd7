/*
 * Maps each of six notification kinds to a lowercase string value, for example REMINDER_TRIAL to
 * "reminder_trial".
 */
package com.solrilin.notetogether.base_lib.data.model

enum class NotificationType(val value: String) {
    LINK("link"),
    REMINDER("reminder"),
    REACTION("reaction"),
    NEW_NOTE("new_note"),
    ACTION("action"),
    REMINDER_TRIAL("reminder_trial")
}
