/*
 * Builds a factory that, when invoked, asks Koin for a UserViewModel shared through the fragment's
 * host activity, so sibling fragments get the same instance.
 */
package com.solrilin.notetogether.ui.editnote

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.solrilin.notetogether.viewmodel.UserViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SharedUserViewModelInitializer(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    /**
     * The qualifier and parameters go unchanged to Koin, and a null qualifier picks the default
     * definition.
     */
    override fun invoke(): ViewModel = fragment.getSharedViewModel(UserViewModel::class, qualifier, parameters)
}
