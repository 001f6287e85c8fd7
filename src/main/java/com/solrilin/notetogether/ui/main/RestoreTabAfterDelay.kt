/*
 * Suspends 500 ms, then on the main dispatcher sets the current tab back to the previous tab and
 * reselects that item in the navigation view.
 */
package com.solrilin.notetogether.ui.main

import com.solrilin.notetogether.databinding.FragmentMainBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun restoreTabAfterDelay(fragment: MainFragment, binding: FragmentMainBinding) {
    delay(500)
    withContext(Dispatchers.Main) {
        fragment.currentTab = fragment.previousTab
        binding.navigationView.selectedItemId = fragment.previousTab
    }
}
