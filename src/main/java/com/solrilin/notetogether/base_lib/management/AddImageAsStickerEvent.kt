package com.solrilin.notetogether.base_lib.management

import co.solvaza.library.managers.EventInfo

/**
 * Defines the add_image_as_sticker event, which carries an empty parameter map.
 */
class AddImageAsStickerEvent : EventInfo(
    "add_image_as_sticker", mapOf()
)
