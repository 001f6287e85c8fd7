/*
 * Bottom sheet callback whose state-change and slide hooks both have empty bodies, so attaching it
 * adds no behavior to the sheet.
 */
package com.solrilin.notetogether.ui.motivation

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class MotivationBottomSheetCallback : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(
        bottomSheet: View,
        newState: Int
    ) {
    }

    override fun onSlide(
        bottomSheet: View,
        slideOffset: Float
    ) {
    }
}
