/*
 * Defers the UserViewModel lookup until invoked, so a lazy property can use it. Each call forwards
 * the stored qualifier and parameters to getSharedViewModel, so fragments under one activity
 * receive the same instance.
 */
package com.solrilin.notetogether.ui.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.solrilin.notetogether.viewmodel.UserViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import kotlin.jvm.internal.Lambda

// Resolves the UserViewModel shared with the hosting activity.
class MainFragmentSharedUserViewModel(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Lambda<ViewModel>(0), Function0<ViewModel> {
  override operator fun invoke(): ViewModel =
      this.fragment.getSharedViewModel(UserViewModel::class,
          this.qualifier, this.parameters)
}
