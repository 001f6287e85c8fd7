/*
 * Shares the name connections_profile_saved with ProfileGenderSavedEvent; only its key,
 * profile_value, differs.
 */
package com.solrilin.notetogether.base_lib.management

import co.solvaza.library.managers.EventInfo

class ProfileGeneralSavedEvent(profileValue: String) :
    EventInfo("connections_profile_saved", mapOf("profile_value" to profileValue))
