/*
 * Builds an EventInfo "signin_google" carrying the given status under key "status".
 */
package com.solrilin.notetogether.base_lib.management

import co.solvaza.library.managers.EventInfo

class SignInGoogleEvent(status: String) :
    EventInfo(name = "signin_google", values = mapOf("status" to status))
