/*
 * Defers the storage lookup until invoked, so it can back a lazy inject property. Each call goes
 * through the Koin instance reached from the callbacks, passing the stored qualifier and
 * parameters.
 */
package com.solrilin.notetogether.ui.main

import android.content.ComponentCallbacks
import com.solrilin.notetogether.base_lib.data.local.IStorage
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import kotlin.jvm.internal.Lambda

// Resolves the IStorage instance from Koin's root scope.
class MainFragmentInjectStorage(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Lambda<IStorage>(0), Function0<IStorage> {
  override operator fun invoke(): IStorage =
      this.callbacks.getKoin()._scopeRegistry.rootScope.get(IStorage::class,
          this.qualifier, this.parameters)
}
