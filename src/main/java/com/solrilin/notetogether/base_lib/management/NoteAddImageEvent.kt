/*
 * Defines the note_add_image event, which carries an empty parameter map.
 */
package com.solrilin.notetogether.base_lib.management

import co.solvaza.library.managers.EventInfo

class NoteAddImageEvent : EventInfo("note_add_image", mapOf())
