/*
 * Lazily supplies an IStorage: each invoke asks the Koin container tied to the given component for
 * one, passing the optional qualifier and parameters.
 */
package com.solrilin.notetogether.ui.editnote

import android.content.ComponentCallbacks
import com.solrilin.notetogether.base_lib.data.local.IStorage
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

internal class InjectStorageProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> IStorage {

    override fun invoke(): IStorage = callbacks.getKoin().get(qualifier, parameters)
}
