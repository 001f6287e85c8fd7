/*
 * Asks the Android media scanner to index one saved image, then reports that image's path to the
 * callback.
 */
package com.solrilin.notetogether.ui.editnote

import android.content.Context
import android.media.MediaScannerConnection
import java.io.File

internal class CreateImageScanAction(
    private val imagePath: String,
    private val fragment: NewNoteFragment,
    private val callBack: (String) -> Unit
) : (Context) -> Unit {
    override fun invoke(context: Context) {
        // scanFile returns at once because no completion listener is passed, so the callback may
        // run before scanning finishes.
        MediaScannerConnection.scanFile(
            fragment.requireContext(), arrayOf(
                File(
                    imagePath
                ).toString()
            ), null, null
        )
        callBack(imagePath)
    }
}
