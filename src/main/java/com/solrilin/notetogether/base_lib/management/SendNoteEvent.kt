/*
 * Event send_note carrying the given status string under the key status.
 */
package com.solrilin.notetogether.base_lib.management

import co.solvaza.library.managers.EventInfo

class SendNoteEvent(status: String) : EventInfo("send_note", mapOf("status" to status))
