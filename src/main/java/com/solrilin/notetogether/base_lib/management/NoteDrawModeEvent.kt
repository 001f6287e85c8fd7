/*
 * Event descriptor named note_draw_mode with an empty parameter map.
 */
package com.solrilin.notetogether.base_lib.management

import co.solvaza.library.managers.EventInfo

class NoteDrawModeEvent : EventInfo("note_draw_mode", emptyMap())
