/*
 * Wraps the fragment's hideLoading as a parameterless function for asynchronous callbacks.
 */
package com.solrilin.notetogether.ui.profile

internal class HideLoadingCallback(private val fragment: ProfileFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.hideLoading()
    }
}
