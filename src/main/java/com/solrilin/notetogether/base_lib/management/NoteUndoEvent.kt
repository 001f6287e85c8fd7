/*
 * Event descriptor named note_undo with an empty parameter map.
 */
package com.solrilin.notetogether.base_lib.management

import co.solvaza.library.managers.EventInfo

class NoteUndoEvent : EventInfo("note_undo", emptyMap())
