/*
 * Implementers override the method only if they react to it; the empty default lets others skip
 * it.
 */
package com.solrilin.notetogether.ui.profile

/**
 * Told when the user has no linked friend or partner left; the default does nothing.
 */
interface ActiveGroupListener {
    fun unlinkAllFriends() {}
}
