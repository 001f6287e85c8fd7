/*
 * Event popup_rating whose one parameter, value, holds the given string.
 */
package com.solrilin.notetogether.base_lib.management

import co.solvaza.library.managers.EventInfo

class PopUpRating(val value: String): EventInfo("popup_rating", mapOf("value" to value))
