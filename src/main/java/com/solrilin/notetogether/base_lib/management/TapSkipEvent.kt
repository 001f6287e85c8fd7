/*
 * Builds an EventInfo named "tap_skip" with an empty values map.
 */
package com.solrilin.notetogether.base_lib.management

import co.solvaza.library.managers.EventInfo

class TapSkipEvent :
    EventInfo(name = "tap_skip", values = mapOf())
