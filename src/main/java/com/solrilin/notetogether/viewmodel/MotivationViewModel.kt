/*
 * Relays one-off UI events for a chosen Topic, the premium state and bottom-sheet visibility, each
 * as a SingleLiveEvent. The setters use postValue, so they can be called from a background thread.
 */
package com.solrilin.notetogether.viewmodel

import co.solvaza.library.objects.SingleLiveEvent
import com.solrilin.notetogether.base_lib.base.BaseViewModel
import com.solrilin.notetogether.base_lib.data.model.Topic

class MotivationViewModel : BaseViewModel() {
    val selectTopicEvent = SingleLiveEvent<Topic>()
    var isPremiumAccount = SingleLiveEvent<Boolean>()
    val isBottomSheetShowingEvent = SingleLiveEvent<Boolean>()

    fun selectTopic(topic: Topic) {
        selectTopicEvent.postValue(topic)
    }

    fun setPremiumAccount(isPremium: Boolean) {
        isPremiumAccount.postValue(isPremium)
    }
}
