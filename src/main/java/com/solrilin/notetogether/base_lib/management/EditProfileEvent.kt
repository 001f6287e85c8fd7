/*
 * Defines the connections_edit_profile event, which carries an empty parameter map.
 */
package com.solrilin.notetogether.base_lib.management

import co.solvaza.library.managers.EventInfo

class EditProfileEvent : EventInfo("connections_edit_profile", mapOf())
