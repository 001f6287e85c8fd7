/*
 * Builds an EventInfo named "share_received_note" with no values at all.
 */
package com.solrilin.notetogether.base_lib.management

import co.solvaza.library.managers.EventInfo

class ShareReceivedNoteEvent :
    EventInfo(name = "share_received_note", values = mapOf())
