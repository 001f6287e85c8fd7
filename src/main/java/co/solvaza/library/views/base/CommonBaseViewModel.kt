/*
 * Collects Rx subscriptions in one CompositeDisposable and disposes them all when the view model
 * is cleared.
 */
package co.solvaza.library.views.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/** Base of the library's view models: its Rx subscriptions end with it. */
open class CommonBaseViewModel(val app: Application) : AndroidViewModel(app) {
    private val compositeDisposable = CompositeDisposable()

    fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    override fun onCleared() {
        // clear disposes the current subscriptions yet leaves the container usable, unlike
        // dispose.
        compositeDisposable.clear()
        super.onCleared()
    }
}
