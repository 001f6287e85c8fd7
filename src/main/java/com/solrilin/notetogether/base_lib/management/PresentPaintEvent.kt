/*
 * Event descriptor named present_paint with an empty parameter map.
 */
package com.solrilin.notetogether.base_lib.management

import co.solvaza.library.managers.EventInfo

class PresentPaintEvent : EventInfo("present_paint", emptyMap())
