/*
 * After an image is saved, asks the media scanner to index its file, then reports the path to
 * callBack.
 */
package com.solrilin.notetogether.ui.motivation

import android.content.Context
import android.media.MediaScannerConnection
import java.io.File

class SaveImageScanAction(
    private val path: String,
    private val owner: MotivationFragment,
    private val callBack: (String) -> Unit
) : (Context) -> Unit {
    override fun invoke(myContext: Context) {
        // Uses the fragment's context rather than the one passed in. No completion listener is
        // given, so callBack runs without waiting for the scan.
        MediaScannerConnection.scanFile(owner.requireContext(), arrayOf(File(path).toString()), null, null)
        callBack(path)
    }
}
