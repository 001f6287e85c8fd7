/*
 * Event descriptor named present_photo_library with an empty parameter map.
 */
package com.solrilin.notetogether.base_lib.management

import co.solvaza.library.managers.EventInfo

class PresentPhotoLibraryEvent : EventInfo("present_photo_library", emptyMap())
