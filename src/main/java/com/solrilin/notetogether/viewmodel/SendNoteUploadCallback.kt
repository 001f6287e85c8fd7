package com.solrilin.notetogether.viewmodel

import com.google.firebase.storage.UploadTask
import com.solrilin.notetogether.base_lib.data.model.NoteType

/**
 * After an upload finishes, asks for the file's download URL and passes it on.
 */
internal class SendNoteUploadCallback(
    private val groupId: String,
    private val type: NoteType
) : (UploadTask.TaskSnapshot) -> Unit {

    override fun invoke(task: UploadTask.TaskSnapshot) {
        val function = SendNoteUrlCallback(groupId, type)
        // If fetching the URL fails, nothing is posted.
        task.storage.downloadUrl.addOnSuccessListener { function.invoke(it) }
    }
}
