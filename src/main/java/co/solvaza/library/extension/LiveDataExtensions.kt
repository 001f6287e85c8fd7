/*
 * A coroutine waits the given time, then posts to the target whatever value the source holds at
 * that moment; postValue allows this from any thread.
 */
package co.solvaza.library.extension

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.delay

/** The debounce step: after the quiet time, the source's current value goes to the target. */
internal suspend fun <T> debounceDelayed(duration: Long, target: MediatorLiveData<T>, source: LiveData<T>) {
    delay(duration)
    target.postValue(source.value)
}
