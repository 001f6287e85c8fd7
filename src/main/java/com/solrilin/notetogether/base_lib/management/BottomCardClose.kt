/*
 * Defines the bottomcard_close event, which carries an empty parameter map.
 */
package com.solrilin.notetogether.base_lib.management

import co.solvaza.library.managers.EventInfo

class BottomCardClose : EventInfo("bottomcard_close", mapOf())
