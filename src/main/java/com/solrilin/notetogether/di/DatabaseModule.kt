/*
 * Registers the local stores with Koin as singletons. Each is built on its first injection from
 * the application context and then shared by every later one.
 */
package com.solrilin.notetogether.di

import co.solvaza.library.managers.QuotaManager
import com.solrilin.notetogether.base_lib.data.local.IStorage
import com.solrilin.notetogether.base_lib.data.local.NoteRoomDatabase
import com.solrilin.notetogether.base_lib.data.local.SharedPreferencesStorage
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The local stores: the Room database, the settings and the usage quotas, one of each for the app.
 */
val databaseModule = module {
    single { NoteRoomDatabase.getInstance(androidContext()) }
    // Bound under the IStorage interface, so injection sites must ask for IStorage and not
    // SharedPreferencesStorage.
    single<IStorage> { SharedPreferencesStorage(androidContext()) }
    // No quota is configured, so every counted event stays allowed.
    single { QuotaManager(androidApplication(), true, emptyList()) {} }
}
