/*
 * Builds an EventInfo "connections_unlink" carrying its argument under key "value".
 */
package com.solrilin.notetogether.base_lib.management

import co.solvaza.library.managers.EventInfo

class UnlinkEvent(value: String) :
    EventInfo(name = "connections_unlink", values = mapOf("value" to value))
