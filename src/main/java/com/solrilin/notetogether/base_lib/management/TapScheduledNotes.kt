/*
 * Builds an EventInfo named "tap_scheduled_notes" with an empty values map.
 */
package com.solrilin.notetogether.base_lib.management

import co.solvaza.library.managers.EventInfo

class TapScheduledNotes :
    EventInfo(name = "tap_scheduled_notes", values = mapOf())
