/*
 * Builds an EventInfo named "share_note" with an empty values map.
 */
package com.solrilin.notetogether.base_lib.management

import co.solvaza.library.managers.EventInfo

class ShareNoteEvent :
    EventInfo(name = "share_note", values = mapOf())
