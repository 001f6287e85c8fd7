/*
 * Navigation directions from the action list to the action detail destination. The constructor is
 * private, so they are reachable only through the companion function.
 */
package com.solrilin.notetogether.ui.action

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.solrilin.notetogether.R

class ListActionFragmentDirections private constructor() {
  companion object {
    fun actionListActionToActionDetail(): NavDirections =
        ActionOnlyNavDirections(R.id.action_list_action_to_action_detail)
  }
}
