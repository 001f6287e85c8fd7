/*
 * Holds the navigation action from the capture screen to the capture detail screen; the action
 * itself carries no arguments.
 */
package com.solrilin.notetogether.ui.capture

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.solrilin.notetogether.R

class CaptureFragmentDirections private constructor() {
  companion object {
    public fun actionCaptureToCaptureDetail(): NavDirections =
        ActionOnlyNavDirections(R.id.action_capture_to_capture_detail)
  }
}
