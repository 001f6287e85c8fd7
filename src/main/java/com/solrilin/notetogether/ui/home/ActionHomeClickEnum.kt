/*
 * Photo action waiting on permission; read after returning from settings.
 */
package com.solrilin.notetogether.ui.home

enum class ActionHomeClickEnum {
    MOMENT,
    CAMERA,
    GALLERY
}
