/*
 * Stops loading, then shows the had-partner error dialog only if the fragment is still attached.
 */
package com.solrilin.notetogether.ui.profile

internal class PartnerLinkedCallback(private val fragment: ProfileFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.hideLoading()
        fragment.checkIfFragmentAttached(ShowHadPartnerErrorDialog(fragment))
    }
}
