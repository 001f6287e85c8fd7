/*
 * Runs after a reward ad is watched and applies the currently selected theme. It logs an update
 * event, sets the theme on the adapter and collapses the bottom sheet.
 */
package com.solrilin.notetogether.ui.motivation

import co.solvaza.library.managers.BaseEventTrackingManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solrilin.notetogether.base_lib.management.UpdateQuoteThemeEvent

class WatchedAdsCallback(private val owner: MotivationFragment) : () -> Unit {
    override fun invoke() {
        // Does nothing when themeCurrentPosition is outside themeItems, for example -1 or a value
        // equal to the list size.
        if (owner.themeCurrentPosition < owner.themeItems.size && owner.themeCurrentPosition >= 0) {
            // The event is skipped when getInstance() returns null.
            BaseEventTrackingManager.getInstance()?.logEvent(
                UpdateQuoteThemeEvent(
                    owner.themeItems[owner.themeCurrentPosition].id
                )
            )
            owner.motivationAdapter?.setTheme(owner.themeItems[owner.themeCurrentPosition].id)
            // If the view binding is null, the theme is still set on the adapter but the sheet
            // stays as it is.
            owner.viewbinding?.let {
                val sheetBehavior = BottomSheetBehavior.from(it.layoutBottom.root)
                sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }
}
