/*
 * Builds the event name from the given action, so an action of close gives dsfrom_close_purchase.
 */
package com.solrilin.notetogether.base_lib.management

import co.solvaza.library.managers.EventInfo

class DSFromPurchaseEvent(action: String, map: Map<String, String> = mapOf()) :
    EventInfo("dsfrom_${action}_purchase", map)
