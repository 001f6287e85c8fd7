/*
 * Defines the add_action event, recording the given value under the key source.
 */
package com.solrilin.notetogether.base_lib.management

import co.solvaza.library.managers.EventInfo

class AddActionEvent(value: String) : EventInfo(
    "add_action", mapOf(
        "source" to value
    )
)
