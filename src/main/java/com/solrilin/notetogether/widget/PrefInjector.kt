package com.solrilin.notetogether.widget

import com.solrilin.notetogether.base_lib.data.local.IStorage
import org.koin.core.KoinComponent
import kotlin.LazyThreadSafetyMode

/**
 * Bridges Koin into classes that cannot use constructor injection.
 */
class PrefInjector : KoinComponent {
    // Resolved from Koin's root scope on first access
    val value: IStorage by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<IStorage>() }
}
