/*
 * Builds an EventInfo "signin_later" carrying the given status under key "status".
 */
package com.solrilin.notetogether.base_lib.management

import co.solvaza.library.managers.EventInfo

class SignInLaterEvent(status: String) :
    EventInfo(name = "signin_later", values = mapOf("status" to status))
