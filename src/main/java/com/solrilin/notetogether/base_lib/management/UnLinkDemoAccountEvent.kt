/*
 * Builds an EventInfo named "unlink_demo_account" with an empty values map.
 */
package com.solrilin.notetogether.base_lib.management

import co.solvaza.library.managers.EventInfo

class UnLinkDemoAccountEvent :
    EventInfo(name = "unlink_demo_account", values = mapOf())
