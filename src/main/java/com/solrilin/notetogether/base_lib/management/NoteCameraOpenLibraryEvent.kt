/*
 * Event descriptor named note_camera_open_library with an empty parameter map.
 */
package com.solrilin.notetogether.base_lib.management

import co.solvaza.library.managers.EventInfo

class NoteCameraOpenLibraryEvent : EventInfo("note_camera_open_library", emptyMap())
