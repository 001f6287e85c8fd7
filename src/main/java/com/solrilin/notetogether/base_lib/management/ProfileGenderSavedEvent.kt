/*
 * Shares the name connections_profile_saved with ProfileGeneralSavedEvent; only its key,
 * profile_gender, differs.
 */
package com.solrilin.notetogether.base_lib.management

import co.solvaza.library.managers.EventInfo

class ProfileGenderSavedEvent(profileGender: String) :
    EventInfo("connections_profile_saved", mapOf("profile_gender" to profileGender))
