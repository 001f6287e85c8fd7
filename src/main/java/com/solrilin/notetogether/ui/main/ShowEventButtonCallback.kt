/*
 * Shows the event button on the nav host's first child fragment, but only when that fragment is a
 * MainFragment.
 */
package com.solrilin.notetogether.ui.main

private class ShowEventButtonCallback(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        // A missing nav host gives null here, and the call then does nothing.
        val fragmentList = activity.navHostFragment?.childFragmentManager?.fragments
        val mainFragment = fragmentList?.get(0)
        if (mainFragment is MainFragment) {
            mainFragment.showEventButton()
        }
    }

}
