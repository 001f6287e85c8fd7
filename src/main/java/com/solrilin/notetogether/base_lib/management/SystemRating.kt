/*
 * Builds an EventInfo named "system_popup_rating" with an empty values map.
 */
package com.solrilin.notetogether.base_lib.management

import co.solvaza.library.managers.EventInfo

class SystemRating :
    EventInfo(name = "system_popup_rating", values = mapOf())
