/*
 * Declares the loading stream that every app view model shares.
 */
package com.solrilin.notetogether.base_lib.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solrilin.notetogether.base_lib.utils.Event

/**
 * Base of the app's view models; BaseActivity shows or hides its progress dialog on [loading].
 */
abstract class BaseViewModel : ViewModel() {
    /**
     * Held as a MutableLiveData but exposed read-only, with no initial value.
     */
    val loading: LiveData<Event<Boolean>> = MutableLiveData()
}
