package com.solrilin.notetogether

import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Resolves a Koin dependency from code that is not itself a KoinComponent; the lazy delegate is
 * read at once, so a missing definition fails at this call.
 */
inline fun <reified T : Any> getKoinInstance(): T {
    return object : KoinComponent {
        val value: T by inject()
    }.value
}
