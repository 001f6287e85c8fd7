/*
 * Builds an EventInfo named "share_app" with an empty values map.
 */
package com.solrilin.notetogether.base_lib.management

import co.solvaza.library.managers.EventInfo

class ShareAppEvent :
    EventInfo(name = "share_app", values = mapOf())
