/*
 * Callable action that records a camera-capture analytics event and then asks the binding's camera
 * view to take a picture.
 */
package com.solrilin.notetogether.ui.editnote

import co.solvaza.library.managers.BaseEventTrackingManager

import com.solrilin.notetogether.base_lib.management.NoteCameraCaptureEvent
import com.solrilin.notetogether.databinding.FragmentCreateMessageBinding

class CameraCaptureAction(
    private val binding: FragmentCreateMessageBinding
) : () -> Unit {

    override fun invoke() {
        // The event is logged only when a tracking manager instance exists; the picture is still
        // taken if it is null.
        BaseEventTrackingManager.instance?.logEvent(NoteCameraCaptureEvent())
        binding.cameraView.takePicture()
    }
}
