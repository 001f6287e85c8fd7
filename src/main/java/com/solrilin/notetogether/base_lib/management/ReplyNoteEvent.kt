/*
 * Event descriptor named reply_note with an empty parameter map.
 */
package com.solrilin.notetogether.base_lib.management

import co.solvaza.library.managers.EventInfo

class ReplyNoteEvent : EventInfo("reply_note", emptyMap())
