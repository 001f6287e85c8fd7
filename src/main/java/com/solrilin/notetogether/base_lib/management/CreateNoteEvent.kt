/*
 * Analytics event named "create_note" that carries no values.
 */
package com.solrilin.notetogether.base_lib.management

import co.solvaza.library.managers.EventInfo

class CreateNoteEvent : EventInfo(
    name = "create_note",
    values = mapOf()
)
