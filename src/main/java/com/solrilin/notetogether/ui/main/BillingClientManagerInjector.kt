/*
 * Resolves the billing client manager from Koin's root scope each time it is invoked, and returns
 * it typed as Any, so callers must cast the result.
 */
package com.solrilin.notetogether.ui.main

import android.content.ComponentCallbacks
import co.solvaza.library.managers.BillingClientManager
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class BillingClientManagerInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> Any {
    override fun invoke(): Any {
        // A null qualifier selects the definition registered without a name, and the optional
        // producer supplies any constructor parameters.
        return callbacks.getKoin()._scopeRegistry.rootScope.get<Any>(
            BillingClientManager::class,
            qualifier,
            parameters
        )
    }
}
