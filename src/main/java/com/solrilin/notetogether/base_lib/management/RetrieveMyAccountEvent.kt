/*
 * Event retrieve_delete_account whose value parameter is the chosen RetrieveMyAccountFrom entry's
 * text.
 */
package com.solrilin.notetogether.base_lib.management

import co.solvaza.library.managers.EventInfo

class RetrieveMyAccountEvent(value: RetrieveMyAccountFrom) :
    EventInfo("retrieve_delete_account", mapOf("value" to value.value))
