/*
 * Resolves IStorage from Koin's root scope on each call, using the component's Koin instance with
 * the optional qualifier and parameters, so any narrower scope is skipped.
 */
package com.solrilin.notetogether.ui.editnote

import android.content.ComponentCallbacks

import com.solrilin.notetogether.base_lib.data.local.IStorage

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectStorage(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> IStorage {
    override fun invoke(): IStorage = callbacks.getKoin()._scopeRegistry.rootScope.get(
        IStorage::class,
        qualifier,
        parameters
    )
}
