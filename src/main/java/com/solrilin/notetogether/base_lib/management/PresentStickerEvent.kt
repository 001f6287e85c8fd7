/*
 * Event descriptor named present_sticker_collection with an empty parameter map.
 */
package com.solrilin.notetogether.base_lib.management

import co.solvaza.library.managers.EventInfo

class PresentStickerEvent : EventInfo("present_sticker_collection", emptyMap())
