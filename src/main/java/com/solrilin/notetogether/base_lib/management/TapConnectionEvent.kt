/*
 * Builds an EventInfo named "tap_connections" with an empty values map.
 */
package com.solrilin.notetogether.base_lib.management

import co.solvaza.library.managers.EventInfo

class TapConnectionEvent :
    EventInfo(name = "tap_connections", values = mapOf())
