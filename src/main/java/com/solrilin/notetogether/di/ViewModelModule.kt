/*
 * Registers the app's view models with Koin so screens can get them by injection; two of them
 * receive dependencies resolved from other definitions in the Koin graph.
 */
package com.solrilin.notetogether.di

import com.solrilin.notetogether.base_lib.data.local.NoteRoomDatabase
import com.solrilin.notetogether.base_lib.data.repository.NoteRepository
import com.solrilin.notetogether.base_lib.network.NoNetworkViewModel
import com.solrilin.notetogether.viewmodel.ActionViewModel
import com.solrilin.notetogether.viewmodel.DatabaseViewModel
import com.solrilin.notetogether.viewmodel.GroupViewModel
import com.solrilin.notetogether.viewmodel.MainViewModel
import com.solrilin.notetogether.viewmodel.MessageViewModel
import com.solrilin.notetogether.viewmodel.MissViewModel
import com.solrilin.notetogether.viewmodel.MotivationViewModel
import com.solrilin.notetogether.viewmodel.PhotoViewModel
import com.solrilin.notetogether.viewmodel.ScheduleViewModel
import com.solrilin.notetogether.viewmodel.SurveyDeleteAccountViewModel
import com.solrilin.notetogether.viewmodel.UserViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {
    // Each viewModel block is a factory that Koin runs when a screen asks for that type, and the
    // result is kept in the Android ViewModel store.
    viewModel {
        NoNetworkViewModel()
    }

    viewModel {
        MainViewModel()
    }
    viewModel {
        // The NoteRepository definition must be in a loaded module, or Koin fails at runtime when
        // this view model is requested.
        UserViewModel(get<NoteRepository>())
    }
    viewModel {
        GroupViewModel()
    }
    viewModel {
        MessageViewModel()
    }
    viewModel {
        ActionViewModel()
    }
    viewModel {
        // The NoteRoomDatabase is resolved the same way, so its definition must also be loaded
        // before this view model is requested.
        DatabaseViewModel(get<NoteRoomDatabase>())
    }
    viewModel {
        PhotoViewModel()
    }
    viewModel{
        SurveyDeleteAccountViewModel()
    }
    viewModel{
        ScheduleViewModel()
    }
    viewModel{
        MotivationViewModel()
    }
    viewModel{
        MissViewModel()
    }
}
