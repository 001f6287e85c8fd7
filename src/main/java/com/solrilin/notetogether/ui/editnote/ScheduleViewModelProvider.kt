/*
 * Supplies the ScheduleViewModel through Koin from the given owner's ViewModelStore, forwarding
 * the optional qualifier and parameters; the return type is plain ViewModel, so callers cast it.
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
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    override fun invoke(): ViewModel = owner.getViewModel(
        ScheduleViewModel::class,
        qualifier,
        parameters
    )
}
