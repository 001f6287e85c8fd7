/*
 * Builds an EventInfo "tap_recent_note_received" with an empty values map.
 */
package com.solrilin.notetogether.base_lib.management

import co.solvaza.library.managers.EventInfo

class TapRecentNoteReceivedEvent :
    EventInfo(name = "tap_recent_note_received", values = mapOf())
