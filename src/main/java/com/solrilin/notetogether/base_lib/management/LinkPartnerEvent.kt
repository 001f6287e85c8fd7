/*
 * Defines the link_partner event, recording the status, value and mode arguments under keys with
 * the same names.
 */
package com.solrilin.notetogether.base_lib.management

import co.solvaza.library.managers.EventInfo

class LinkPartnerEvent(status: String, value: String, mode :String) : EventInfo("link_partner", mapOf("status" to status, "value" to value, "mode" to mode))
