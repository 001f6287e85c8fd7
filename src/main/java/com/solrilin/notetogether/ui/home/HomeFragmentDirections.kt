/*
 * Collects the navigation actions available from the home screen. Each wraps a navigation-graph
 * action ID with no arguments, so callers can pass the result to a NavController instead of using
 * raw IDs.
 */
package com.solrilin.notetogether.ui.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.solrilin.notetogether.R

class HomeFragmentDirections private constructor() {
  companion object {
    fun actionHomeToSetting(): NavDirections = ActionOnlyNavDirections(R.id.action_home_to_setting)

    fun actionHomeToNewNote(): NavDirections = ActionOnlyNavDirections(R.id.action_home_to_new_note)

    fun actionHomeToViewNote(): NavDirections =
        ActionOnlyNavDirections(R.id.action_home_to_view_note)

    fun actionHomeToInstruction(): NavDirections =
        ActionOnlyNavDirections(R.id.action_home_to_instruction)
  }
}
