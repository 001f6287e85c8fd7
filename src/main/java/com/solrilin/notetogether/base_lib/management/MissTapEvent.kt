/*
 * Defines the miss_tap event, which carries an empty parameter map.
 */
package com.solrilin.notetogether.base_lib.management

import co.solvaza.library.managers.EventInfo

class MissTapEvent : EventInfo("miss_tap", mapOf())
