/*
 * A stateless singleton listener that posts StorageNoteRequest(true) to RxBus when given an upload
 * snapshot and ignores the snapshot's contents.
 */
package com.solrilin.notetogether.viewmodel

import co.solvaza.library.managers.RxBus
import com.google.firebase.storage.UploadTask
import com.solrilin.notetogether.base_lib.data.model.StorageNoteRequest

internal object UpdateStorageNoteCallback : (UploadTask.TaskSnapshot) -> Unit {
    override fun invoke(taskSnapshot: UploadTask.TaskSnapshot) {
        RxBus.post(StorageNoteRequest(true))
    }
}
