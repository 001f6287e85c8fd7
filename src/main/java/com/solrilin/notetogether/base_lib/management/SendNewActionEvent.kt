/*
 * Event send_action with value plus user_type: "first-time user" when the flag is true, otherwise
 * "old user".
 */
package com.solrilin.notetogether.base_lib.management

import co.solvaza.library.managers.EventInfo

class SendNewActionEvent(value: String, isFirstTimeSendAction: Boolean) :
    EventInfo("send_action", mapOf("value" to value, "user_type" to if (isFirstTimeSendAction) "first-time user" else "old user"))
