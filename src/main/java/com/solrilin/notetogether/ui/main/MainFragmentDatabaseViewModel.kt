/*
 * Wraps a Koin view-model lookup as a zero-argument function, so a lazy property can defer it
 * until first access. Each invoke passes the stored qualifier and parameters unchanged to
 * getViewModel on the owner.
 */
package com.solrilin.notetogether.ui.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.solrilin.notetogether.viewmodel.DatabaseViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import kotlin.jvm.internal.Lambda

// Resolves the DatabaseViewModel scoped to the given owner.
class MainFragmentDatabaseViewModel(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Lambda<ViewModel>(0), Function0<ViewModel> {
  override operator fun invoke(): ViewModel =
      this.owner.getViewModel(DatabaseViewModel::class, this.qualifier,
          this.parameters)
}
