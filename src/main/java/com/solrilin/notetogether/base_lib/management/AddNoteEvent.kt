/*
 * Defines the add_note event, recording the given value under the key source.
 */
package com.solrilin.notetogether.base_lib.management

import co.solvaza.library.managers.EventInfo

class AddNoteEvent(value: String) : EventInfo(
    "add_note", mapOf(
        "source" to value
    )
)
