/*
 * Passes each list of created file paths from the RxJava stream to callBack, and hides the
 * fragment's sending dialog if the stream fails.
 */
package com.solrilin.notetogether.ui.motivation

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class CreateFilesObserver(
    private val callBack: (List<String>) -> Unit,
    private val owner: MotivationFragment
) :
    Observer<List<String>> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(resultPaths: List<String>) {
        callBack(resultPaths)
    }

    /**
     * On failure, callBack is never called, so hiding the dialog is the only cleanup.
     */
    override fun onError(e: Throwable) {
        owner.hideSendingDialog()
    }

    override fun onComplete() {

    }
}
