/*
 * Event descriptor named note_camera_switch with an empty parameter map.
 */
package com.solrilin.notetogether.base_lib.management

import co.solvaza.library.managers.EventInfo

class NoteCameraSwitchEvent : EventInfo("note_camera_switch", emptyMap())
