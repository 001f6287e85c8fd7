/*
 * Builds "update_quote_topic", keeping value as a property and under key "type".
 */
package com.solrilin.notetogether.base_lib.management

import co.solvaza.library.managers.EventInfo

class UpdateQuoteTopicEvent(val value: String) :
    EventInfo(name = "update_quote_topic", values = mapOf("type" to value))
