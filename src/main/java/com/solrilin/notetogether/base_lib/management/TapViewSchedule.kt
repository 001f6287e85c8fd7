/*
 * Builds an EventInfo named "tap_view_schedule" with an empty values map.
 */
package com.solrilin.notetogether.base_lib.management

import co.solvaza.library.managers.EventInfo

class TapViewSchedule :
    EventInfo(name = "tap_view_schedule", values = mapOf())
