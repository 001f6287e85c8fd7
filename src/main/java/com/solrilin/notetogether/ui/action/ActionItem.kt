/*
 * Serializable description of one action: its resource ids, frame list and ActionType.
 */
package com.solrilin.notetogether.ui.action

import androidx.annotation.DrawableRes
import java.io.Serializable
import java.util.ArrayList

data class ActionItem(
    val resNameId: Int,
    @DrawableRes val iconThumbnail: Int,
    @DrawableRes val iconThumbnailGrid: Int, // icon grid
    val type: ActionType, // action type
    val animation: Int,
    val listFrame: ArrayList<Int> = arrayListOf(),
    val actionMessage: Int,
    val actionDescription: Int
) : Serializable {
    /**
     * Takes frames before type and forwards them in the primary constructor's order.
     */
    constructor(resNameId: Int, resIconId: Int, resGridIconId: Int, frames: ArrayList<Int>, type: ActionType, animation: Int, resMessageId: Int, resDesId: Int) :
        this(resNameId, resIconId, resGridIconId, type, animation, frames, resMessageId, resDesId)

    /**
     * Equality and hashing use only the type, so two items of the same ActionType are equal
     * whatever their other fields, and a set keeps one.
     */
    override fun hashCode(): Int {
        return type.ordinal
    }

    override fun equals(other: Any?): Boolean {
        if (other is ActionItem) {
            return hashCode() == other.hashCode()
        }
        // For anything that is not an ActionItem this is identity, which is false.
        return super.equals(other)
    }
}
