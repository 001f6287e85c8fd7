/*
 * Builds an EventInfo named "widget_guide" with an empty values map.
 */
package com.solrilin.notetogether.base_lib.management

import co.solvaza.library.managers.EventInfo

class WidgetGuideEvent :
    EventInfo(name = "widget_guide", values = mapOf())
