/*
 * Forwards each list of file paths emitted by an RxJava stream to a callback; on error it only
 * hides the fragment's sending dialog.
 */
package com.solrilin.notetogether.ui.editnote

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class CreateFilesObserver(
    private val callBack: (List<String>) -> Unit,
    private val fragment: CreateMessageFromCameraFragment
) : Observer<List<String>> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: List<String>) {

        callBack(t)
    }

    override fun onError(e: Throwable) {
        // hide sending dialog
        fragment.hideSendingDialog()
    }

    override fun onComplete() {
    }
}
