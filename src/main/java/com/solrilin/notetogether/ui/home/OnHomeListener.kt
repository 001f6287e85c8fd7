/*
 * Host callbacks from the home screen: miss-dialog interaction and tab navigation by id.
 */
package com.solrilin.notetogether.ui.home

interface OnHomeListener {
    fun onInteractFromMissTap()
    fun onNavigation(id: Int)
}
