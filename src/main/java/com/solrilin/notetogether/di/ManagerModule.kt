/*
 * Registers the app's managers, the note API service and the note repository as Koin singletons,
 * each built on first request and then shared. Most take the App singleton's context, so App must
 * be ready before any is resolved.
 */
package com.solrilin.notetogether.di

import co.solvaza.library.managers.BillingClientManager
import co.solvaza.library.managers.ChatManager
import co.solvaza.library.managers.ClientRatingManager
import co.solvaza.library.managers.DefaultRemoteConfigValues
import co.solvaza.library.managers.MultiAdsManager
import co.solvaza.library.managers.RatingEventInfo
import co.solvaza.library.managers.ReferrerManager
import co.solvaza.library.managers.network.BaseNetwork
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.solrilin.notetogether.App
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.data.remote.api.NoteApiService
import com.solrilin.notetogether.base_lib.data.repository.NoteRepository
import com.solrilin.notetogether.base_lib.management.RemoteConfigValues
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val repositoryModule = module {
    // The user segment map pairs the first element of USER_SEGMENT_NAME with its second element
    // turned into a string.
    single { BillingClientManager(App.instance, userSegmentPropertyKey = mapOf(DefaultRemoteConfigValues.USER_SEGMENT_NAME.first to DefaultRemoteConfigValues.USER_SEGMENT_NAME.second.toString())) }
    single { MultiAdsManager(App.instance) }
    single { ReferrerManager(App.instance, Firebase.analytics) }
    single {
        // Only one rating event is registered, keyed by the first element of
        // SEE_ALL_RATING_THRESHOLD with the value 1.
        ClientRatingManager(
            App.applicationContext(),
            listOf(
                RatingEventInfo(
                    RemoteConfigValues.SEE_ALL_RATING_THRESHOLD.first,
                    1
                )
            )
        )
    }
    single {
        // The three strings come from androidContext(), which Koin provides only when startKoin
        // declares an Android context; otherwise resolving this fails.
        ChatManager(
            App.applicationContext(),
            androidContext().getString(R.string.freshchat_app_id),
            androidContext().getString(R.string.freshchat_app_key),
            androidContext().getString(R.string.freshchat_app_domain),
        )
    }

    single {
        // The binding holds the NoteApiService from getService, not BaseNetwork, so other
        // definitions can inject only the service.
        BaseNetwork(
            App.instance,
            // One setting: a run or test points the endpoint at a local listener with -Dnotetogether.api.url=...
            System.getProperty("notetogether.api.url", "https://backend.example/"),
            5000,
            true,
            false
        ).getService<NoteApiService>()
    }

    single {
        // get() takes the constructor argument by its type from the same Koin graph.
        NoteRepository(get())
    }
}
