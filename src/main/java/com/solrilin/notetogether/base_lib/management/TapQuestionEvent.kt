/*
 * Builds an EventInfo named "tap_question" with an empty values map.
 */
package com.solrilin.notetogether.base_lib.management

import co.solvaza.library.managers.EventInfo

class TapQuestionEvent :
    EventInfo(name = "tap_question", values = mapOf())
