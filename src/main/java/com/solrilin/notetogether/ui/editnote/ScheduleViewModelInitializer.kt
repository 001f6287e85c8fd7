/*
 * Builds a factory that, when invoked, asks Koin for a ScheduleViewModel scoped to the given
 * owner's ViewModelStore.
 */
package com.solrilin.notetogether.ui.editnote

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.solrilin.notetogether.viewmodel.ScheduleViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ScheduleViewModelInitializer(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    /**
     * The qualifier and parameters go unchanged to Koin, and a null qualifier picks the default
     * definition; repeated calls on one owner return that store's instance.
     */
    override fun invoke(): ViewModel = owner.getViewModel(ScheduleViewModel::class, qualifier, parameters)
}
