/*
 * Event descriptor named present_camera with an empty parameter map.
 */
package com.solrilin.notetogether.base_lib.management

import co.solvaza.library.managers.EventInfo

class PresentCameraEvent : EventInfo("present_camera", emptyMap())
