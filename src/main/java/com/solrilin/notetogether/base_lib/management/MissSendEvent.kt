/*
 * Defines the miss_send event; the value is stored in the map and also kept as a public property.
 */
package com.solrilin.notetogether.base_lib.management

import co.solvaza.library.managers.EventInfo

class MissSendEvent(val value: String) : EventInfo("miss_send", mapOf("value" to value))
