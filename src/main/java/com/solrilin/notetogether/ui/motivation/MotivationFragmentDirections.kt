/*
 * Holds navigation directions and cannot be created; its companion returns the argument-free
 * action_motivation_to_motivation_topic direction.
 */
package com.solrilin.notetogether.ui.motivation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.solrilin.notetogether.R

class MotivationFragmentDirections private constructor() {
  companion object {
    fun actionMotivationToMotivationTopic(): NavDirections =
        ActionOnlyNavDirections(R.id.action_motivation_to_motivation_topic)
  }
}
