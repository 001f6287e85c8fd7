/*
 * Defers the GroupViewModel lookup until invoked, so a lazy property can use it. Each call
 * forwards the stored qualifier and parameters to getSharedViewModel, so fragments under one
 * activity receive the same instance.
 */
package com.solrilin.notetogether.ui.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.solrilin.notetogether.viewmodel.GroupViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import kotlin.jvm.internal.Lambda

// Resolves the GroupViewModel shared with the hosting activity.
class MainFragmentSharedGroupViewModel(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Lambda<ViewModel>(0), Function0<ViewModel> {
  override operator fun invoke(): ViewModel =
      this.fragment.getSharedViewModel(GroupViewModel::class,
          this.qualifier, this.parameters)
}
