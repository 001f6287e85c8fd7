/*
 * Uploads a local file as JPEG to Firebase Storage and reports the outcome as a SendNoteRequest on
 * RxBus. On success, SendNoteUploadCallback fetches the download URL and posts it. If the upload
 * fails, an empty URL is posted instead.
 */
package com.solrilin.notetogether.viewmodel

import android.net.Uri
import co.solvaza.library.managers.RxBus
import com.google.firebase.storage.StorageMetadata
import com.solrilin.notetogether.base_lib.data.model.NoteType
import com.solrilin.notetogether.base_lib.data.model.SendNoteRequest
import java.io.File

internal class SendNoteTask(
    private val filePath: String,
    private val type: NoteType,
    private val viewModel: MessageViewModel,
    private val groupId: String,
    private val saveToServer: Boolean,
) {
    fun invokeSuspend() {
            val file = Uri.fromFile(File(filePath))
            // Schedule notes go under schedules/<groupId>/ and every other type under
            // messages/<groupId>/, named after the file.
            val riversRef = if (type == NoteType.SCHEDULE) {
                viewModel.firebaseStorage.reference.child("schedules/${groupId}/${file.lastPathSegment}")
            } else {
                viewModel.firebaseStorage.reference.child("messages/${groupId}/${file.lastPathSegment}")
            }

            if (saveToServer) {
                val uploadTask =
                    riversRef.putFile(
                        file,
                        StorageMetadata.Builder().setContentType("image/jpeg")
                            .build()
                    )
                val function = SendNoteUploadCallback(groupId, type)
                uploadTask.addOnSuccessListener {
                    function.invoke(it)
                }
                uploadTask.addOnFailureListener {
                    RxBus.post(SendNoteRequest("", groupId, type))
                }
            } else {
                // Without an upload, "temp" is posted in place of a URL and storage is never
                // touched.
                RxBus.post(SendNoteRequest("temp", groupId, type))
            }
    }
}
