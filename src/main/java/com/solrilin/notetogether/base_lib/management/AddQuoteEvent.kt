/*
 * Defines the add_quote event, recording the given value under the key source.
 */
package com.solrilin.notetogether.base_lib.management

import co.solvaza.library.managers.EventInfo

class AddQuoteEvent(value: String) : EventInfo( "add_quote", mapOf("source" to value))
