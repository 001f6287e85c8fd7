/*
 * Defines the bottomcard_imp event, which carries an empty parameter map.
 */
package com.solrilin.notetogether.base_lib.management

import co.solvaza.library.managers.EventInfo

class BottomCardImp : EventInfo("bottomcard_imp", mapOf())
