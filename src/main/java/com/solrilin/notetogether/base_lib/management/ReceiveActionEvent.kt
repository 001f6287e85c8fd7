/*
 * Event receive_action whose type parameter is the enum's string, direct or next.
 */
package com.solrilin.notetogether.base_lib.management

import co.solvaza.library.managers.EventInfo

class ReceiveActionEvent(value: ReceiveActionEventValue) :
    EventInfo("receive_action", mapOf("type" to value.type))
