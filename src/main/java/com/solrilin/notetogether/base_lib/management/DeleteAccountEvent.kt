/*
 * Defines the tap_delete_account event, which carries an empty parameter map.
 */
package com.solrilin.notetogether.base_lib.management

import co.solvaza.library.managers.EventInfo

class DeleteAccountEvent : EventInfo("tap_delete_account", mapOf())
