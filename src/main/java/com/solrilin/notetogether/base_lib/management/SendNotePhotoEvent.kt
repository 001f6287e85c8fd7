/*
 * Builds an EventInfo named "send_note_photo" with an empty values map.
 */
package com.solrilin.notetogether.base_lib.management

import co.solvaza.library.managers.EventInfo

class SendNotePhotoEvent :
    EventInfo(name = "send_note_photo", values = mapOf())
