/*
 * Enumerates two request kinds; it carries no fields or behavior.
 */
package com.solrilin.notetogether.ui.editnote

enum class DSRequestType {
    HD_PHOTO,
    ADD_GRAPHIC,
}
