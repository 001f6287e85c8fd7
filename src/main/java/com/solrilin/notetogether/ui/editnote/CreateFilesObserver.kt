/*
 * RxJava observer that passes each emitted list of file paths to the callback and hides the
 * fragment's sending dialog on error.
 */
package com.solrilin.notetogether.ui.editnote

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class CreateFilesObserver(private val callBack: (List<String>) -> Unit, private val fragment: CreateMessageFragment) :
    Observer<List<String>> {
    override fun onError(e: Throwable) {
        // Only the error path hides the dialog here; on success, the callback decides what happens
        // next.
        fragment.hideSendingDialog()
    }

    override fun onComplete() {

    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: List<String>) {
        callBack.invoke(t)
    }
}
