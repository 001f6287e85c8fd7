/*
 * Builds an EventInfo named "share_sent_note" with an empty values map.
 */
package com.solrilin.notetogether.base_lib.management

import co.solvaza.library.managers.EventInfo

class ShareSentNoteEvent :
    EventInfo(name = "share_sent_note", values = mapOf())
