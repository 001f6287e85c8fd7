/*
 * Event descriptor named note_redo with an empty parameter map.
 */
package com.solrilin.notetogether.base_lib.management

import co.solvaza.library.managers.EventInfo

class NoteRedoEvent : EventInfo("note_redo", emptyMap())
