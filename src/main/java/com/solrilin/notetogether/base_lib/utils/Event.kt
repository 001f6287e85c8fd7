/*
 * Wraps LiveData values for single delivery and adds an observer that unwraps them, so observing
 * again does not replay an event.
 */
package com.solrilin.notetogether.base_lib.utils

import androidx.lifecycle.Observer

/**
 * A LiveData value meant to be handled once.
 */
class Event<out T>(private val content: T) {
    private var handled = false

    /**
     * Null content is still marked handled, so nothing is ever delivered for it.
     */
    fun getContentIfNotHandled(): T? = if (handled) null else content.also { handled = true }
}

/**
 * Passes each Event's content to [onEventUnhandledContent] the first time it is seen.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(event: Event<T>?) {
        event?.getContentIfNotHandled()?.let(onEventUnhandledContent)
    }
}
