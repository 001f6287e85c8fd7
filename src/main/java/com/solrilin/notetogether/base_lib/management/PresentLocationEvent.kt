/*
 * Event descriptor named present_location with an empty parameter map.
 */
package com.solrilin.notetogether.base_lib.management

import co.solvaza.library.managers.EventInfo

class PresentLocationEvent : EventInfo("present_location", emptyMap())
