/*
 * Event descriptor named reply_action with an empty parameter map.
 */
package com.solrilin.notetogether.base_lib.management

import co.solvaza.library.managers.EventInfo

class ReplyActionEvent : EventInfo("reply_action", emptyMap())
