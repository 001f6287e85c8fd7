/*
 * Builds an EventInfo named "share_code" with an empty values map.
 */
package com.solrilin.notetogether.base_lib.management

import co.solvaza.library.managers.EventInfo

class ShareCodeEvent :
    EventInfo(name = "share_code", values = mapOf())
