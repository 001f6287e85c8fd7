/*
 * Event schedule_send carrying the given string under the parameter key value.
 */
package com.solrilin.notetogether.base_lib.management

import co.solvaza.library.managers.EventInfo

class ScheduledSend(val value: String) : EventInfo("schedule_send", mapOf("value" to value))
