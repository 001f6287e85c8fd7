/*
 * Holds the navigation action from the capture detail screen to the image preview, which carries
 * no arguments.
 */
package com.solrilin.notetogether.ui.capture

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.solrilin.notetogether.R

class CaptureDetailFragmentDirections private constructor() {
  companion object {
    public fun actionCaptureDetailToImagePreview(): NavDirections =
        ActionOnlyNavDirections(R.id.action_capture_detail_to_image_preview)
  }
}
