/*
 * A shared no-op action passed to ConfirmDialog when confirming needs no further work.
 */
package com.solrilin.notetogether.ui.profile

internal object EmptyPartnerDialogCallback : Function0<Unit> {
    override fun invoke() {
    }
}
