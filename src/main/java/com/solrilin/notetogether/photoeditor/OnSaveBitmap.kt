/*
 * Callback for a bitmap save, reporting either the finished bitmap or the exception that stopped
 * it.
 */
package com.solrilin.notetogether.photoeditor

import android.graphics.Bitmap

interface OnSaveBitmap {
    fun onBitmapReady(saveBitmap: Bitmap?)

    fun onFailure(e: Exception?)
}
