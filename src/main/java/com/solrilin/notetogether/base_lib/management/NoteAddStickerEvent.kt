/*
 * Defines the note_add_sticker event, recording the given value under the key value.
 */
package com.solrilin.notetogether.base_lib.management

import co.solvaza.library.managers.EventInfo

class NoteAddStickerEvent(value: String) : EventInfo("note_add_sticker", mapOf("value" to value))
