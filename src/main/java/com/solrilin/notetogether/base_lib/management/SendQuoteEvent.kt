/*
 * Builds an EventInfo named "send_quote" with an empty values map.
 */
package com.solrilin.notetogether.base_lib.management

import co.solvaza.library.managers.EventInfo

class SendQuoteEvent :
    EventInfo(name = "send_quote", values = mapOf())
