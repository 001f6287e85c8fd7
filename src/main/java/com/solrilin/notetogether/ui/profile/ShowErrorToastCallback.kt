/*
 * Ends loading, then shows the given message to the user as a short toast.
 */
package com.solrilin.notetogether.ui.profile

import com.solrilin.notetogether.extension.showShortToast

internal class ShowErrorToastCallback(private val fragment: ProfileFragment) : Function1<String?, Unit> {
    override fun invoke(s: String?) {
        fragment.hideLoading()
        fragment.showShortToast(s.toString())
    }
}
