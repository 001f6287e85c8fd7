package com.solrilin.notetogether.viewmodel

import co.solvaza.library.managers.RxBus
import com.google.firebase.storage.UploadTask
import com.solrilin.notetogether.base_lib.data.model.NoteType
import com.solrilin.notetogether.base_lib.data.model.SendNoteRequest

/**
 * After an upload finishes, asks for the file's download URL and passes it on.
 */
internal class SendNoteUploadCallback(
    private val groupId: String,
    private val type: NoteType
) : (UploadTask.TaskSnapshot) -> Unit {

    override fun invoke(task: UploadTask.TaskSnapshot) {
        val function = SendNoteUrlCallback(groupId, type)
        // If fetching the URL fails, an empty URL is posted, as for a failed upload.
        task.storage.downloadUrl.addOnSuccessListener { function.invoke(it) }
            .addOnFailureListener { RxBus.post(SendNoteRequest("", groupId, type)) }
    }
}
