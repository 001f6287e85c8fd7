/*
 * Resolves IStorage from Koin the first time value is read and keeps it after that; the lazy is
 * unsynchronized.
 */
package com.solrilin.notetogether.viewmodel

import com.solrilin.notetogether.base_lib.data.local.IStorage
import kotlin.LazyThreadSafetyMode
import org.koin.core.KoinComponent
import org.koin.core.get

class StorageProvider: KoinComponent {
    val value: IStorage by lazy(LazyThreadSafetyMode.NONE) { get<IStorage>() }
}
