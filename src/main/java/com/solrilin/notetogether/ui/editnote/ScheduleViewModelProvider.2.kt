/*
 * Resolves ScheduleViewModel through Koin when invoked, scoped to the given owner's ViewModelStore
 * with optional qualifier and parameters.
 */
package com.solrilin.notetogether.ui.editnote

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.solrilin.notetogether.viewmodel.ScheduleViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ScheduleViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<ViewModel> {
    /**
     * Repeated calls against the same owner return the instance already kept in its store.
     */
    override fun invoke(): ViewModel =
        owner.getViewModel(ScheduleViewModel::class, qualifier, parameters)
}
