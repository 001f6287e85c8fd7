/*
 * Builds an EventInfo named "tap_recent_note_sent" with an empty values map.
 */
package com.solrilin.notetogether.base_lib.management

import co.solvaza.library.managers.EventInfo

class TapRecentNoteSentEvent :
    EventInfo(name = "tap_recent_note_sent", values = mapOf())
