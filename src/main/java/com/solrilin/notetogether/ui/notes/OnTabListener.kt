/*
 * Callback that NotesFragment invokes with each newly selected tab position.
 */
package com.solrilin.notetogether.ui.notes

interface OnTabListener {
    fun onTabSelected(position: Int)
}
