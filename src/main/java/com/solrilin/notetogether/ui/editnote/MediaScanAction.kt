/*
 * Asks the Android media scanner to index a saved image file, then passes the image path to a
 * callback.
 */
package com.solrilin.notetogether.ui.editnote

import android.content.Context
import android.media.MediaScannerConnection
import java.io.File

internal class MediaScanAction(
    private val imagePath: String,
    private val fragment: CreateMessageFromCameraFragment,
    private val callBack: (String) -> Unit
) : (Context) -> Unit {

    override fun invoke(context: Context) {
        val file = File(imagePath)
        // The scan runs asynchronously, and the callback fires without waiting for it.
        MediaScannerConnection.scanFile(
            fragment.requireContext(),
            arrayOf(file.toString()), null, null
        )

        callBack(imagePath)
    }
}
