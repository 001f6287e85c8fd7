/*
 * Builds an EventInfo "sticker_category" carrying its argument under key "value".
 */
package com.solrilin.notetogether.base_lib.management

import co.solvaza.library.managers.EventInfo

class StickerCategoryEvent(value: String) :
    EventInfo(name = "sticker_category", values = mapOf("value" to value))
