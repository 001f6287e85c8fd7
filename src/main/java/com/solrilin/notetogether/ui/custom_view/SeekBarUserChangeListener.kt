/*
 * Wraps a lambda as a SeekBar listener that passes on the new progress only when fromUser is true.
 * It ignores programmatic changes and the start and stop tracking callbacks.
 */
package com.solrilin.notetogether.ui.custom_view

import android.widget.SeekBar

/**
 * Reports only the progress changes the user makes.
 */
class SeekBarUserChangeListener(private val onUserChange: (Int) -> Unit) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (fromUser) onUserChange(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
