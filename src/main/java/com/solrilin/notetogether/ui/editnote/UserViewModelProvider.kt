/*
 * Resolves UserViewModel through Koin when invoked, shared with the fragment's host activity
 * rather than the fragment itself.
 */
package com.solrilin.notetogether.ui.editnote

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.solrilin.notetogether.viewmodel.UserViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class UserViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<ViewModel> {
    /**
     * The fragment must be attached to an activity when this runs, since the shared scope comes
     * from it.
     */
    override fun invoke(): ViewModel =
        fragment.getSharedViewModel(UserViewModel::class, qualifier, parameters)
}
