/*
 * Supplies the UserViewModel through Koin's getSharedViewModel, which takes it from the host
 * activity's store rather than the fragment's, so fragments of one activity share the instance.
 */
package com.solrilin.notetogether.ui.editnote

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

import com.solrilin.notetogether.viewmodel.UserViewModel

import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SharedUserViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    override fun invoke(): ViewModel = fragment.getSharedViewModel(
        UserViewModel::class,
        qualifier,
        parameters
    )
}
