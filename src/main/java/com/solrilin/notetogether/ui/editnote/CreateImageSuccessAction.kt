/*
 * Success action for an image written to disk. It asks the media scanner to index the file, then
 * passes the same path on to the callback.
 */
package com.solrilin.notetogether.ui.editnote

import android.content.Context
import android.media.MediaScannerConnection

import java.io.File

class CreateImageSuccessAction(
    private val imagePath: String,
    private val fragment: CreateMessageFragment,
    private val callBack: (String) -> Unit
) :
    (Context) -> Unit {
    override fun invoke(p1: Context) {
        // The scan uses the fragment's context, not the p1 argument, so the fragment must still be
        // attached when this runs.
        MediaScannerConnection.scanFile(
            fragment.requireContext(), arrayOf(
                File(
                    imagePath
                ).toString()
            ), null, null
        )
        callBack.invoke(imagePath)
    }
}
