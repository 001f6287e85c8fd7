/*
 * Builds the event name from the given action, so an action of imp gives dsfrom_imp.
 */
package com.solrilin.notetogether.base_lib.management

import co.solvaza.library.managers.EventInfo

class DSFromEvent(action: String, map: Map<String, String> = mapOf()) :
    EventInfo("dsfrom_$action", map)
