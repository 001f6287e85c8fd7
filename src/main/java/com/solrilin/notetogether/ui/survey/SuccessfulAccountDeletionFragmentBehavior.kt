/*
 * Callbacks for the dialog's two outcomes; each one defaults to doing nothing.
 */
package com.solrilin.notetogether.ui.survey

interface SuccessfulAccountDeletionFragmentBehavior {
    fun onRetrieveAccount() = Unit
    fun onCancel() = Unit
}
