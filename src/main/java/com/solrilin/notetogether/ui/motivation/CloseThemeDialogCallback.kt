/*
 * Runs when the theme dialog closes and puts the selection back on the previously chosen theme
 * item, then refreshes the theme adapter.
 */
package com.solrilin.notetogether.ui.motivation

class CloseThemeDialogCallback(private val owner: MotivationFragment) : () -> Unit {
    override fun invoke() {
        // Both indexes must lie inside themeItems and must differ. For example, previous 1 and
        // current 3 restores item 1, while previous 2 and current 2 changes nothing.
        if (owner.themePreviousPosition >= 0 &&
            owner.themePreviousPosition < owner.themeItems.size &&
            owner.themeCurrentPosition >= 0 &&
            owner.themeCurrentPosition < owner.themeItems.size &&
            owner.themeCurrentPosition != owner.themePreviousPosition
        ) {
            owner.themeItems[owner.themePreviousPosition].isSelected = true
            owner.themeItems[owner.themeCurrentPosition].isSelected = false
            owner.themeCurrentPosition = owner.themePreviousPosition
            owner.rxThemeDataSource.updateAdapter()
        }
    }
}
