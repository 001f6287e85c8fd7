/*
 * Builds "update_quote_theme", keeping value as a property and under key "type".
 */
package com.solrilin.notetogether.base_lib.management

import co.solvaza.library.managers.EventInfo

class UpdateQuoteThemeEvent(val value: String) :
    EventInfo(name = "update_quote_theme", values = mapOf("type" to value))
