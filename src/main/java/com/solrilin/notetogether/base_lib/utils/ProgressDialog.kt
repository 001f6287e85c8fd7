/*
 * Builds but does not show a dialog holding only a spinner; the caller calls show and must dismiss
 * it, since back presses won't.
 */
package com.solrilin.notetogether.base_lib.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.ProgressBar

object ProgressDialog {
    /**
     * A spinner on a transparent, non-cancelable dialog.
     */
    fun progressDialog(context: Context): Dialog = Dialog(context).apply {
        // Must come before setContentView, or the window rejects the request.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(ProgressBar(context))
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(false)
    }
}
