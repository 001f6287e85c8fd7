/*
 * An RxJava observer that hands each emitted path list to the callback and hides the fragment's
 * sending dialog when the stream fails.
 */
package com.solrilin.notetogether.ui.editnote

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class CreateFilesObserver(
    private val callBack: (List<String>) -> Unit,
    private val fragment: NewNoteFragment
) :
    Observer<List<String>> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: List<String>) {
        callBack(t)
    }

    override fun onError(e: Throwable) {
        // The callback is not called on error, so dismissing the dialog here is the only reaction
        // to a failure.
        fragment.hideSendingDialog()
    }

    override fun onComplete() {
    }
}
