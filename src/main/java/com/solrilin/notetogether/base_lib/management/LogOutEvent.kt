/*
 * Defines the logout event, which carries an empty parameter map.
 */
package com.solrilin.notetogether.base_lib.management

import co.solvaza.library.managers.EventInfo

class LogOutEvent : EventInfo("logout", mapOf())
