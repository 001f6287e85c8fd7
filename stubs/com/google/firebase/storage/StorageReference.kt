// Small working replacement for Firebase Storage: one path under the local storage root.
package com.google.firebase.storage

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.io.File
import java.io.FileNotFoundException
import java.io.InputStream

class StorageReference internal constructor(private val storage: FirebaseStorage, private val path: String) {
    private val file: File get() = File(storage.root, path)

    fun child(pathString: String): StorageReference =
        StorageReference(storage, "$path/$pathString".split('/').filter { it.isNotEmpty() }.joinToString("/"))

    /** Copies the file (or content) behind the uri; the task is complete when this returns. */
    fun putFile(uri: Uri, metadata: StorageMetadata? = null): UploadTask = upload {
        FirebaseApp.getInstance().applicationContext.contentResolver.openInputStream(uri)
            ?: throw FileNotFoundException(uri.toString())
    }

    fun putStream(stream: InputStream, metadata: StorageMetadata? = null): UploadTask = upload { stream }

    /** A file:// uri of the stored bytes; fails when nothing is stored at this path. */
    val downloadUrl: Task<Uri>
        get() = if (file.isFile) Tasks.forResult(Uri.fromFile(file))
        else Tasks.forException(FileNotFoundException("Object does not exist at location: $path"))

    private fun upload(open: () -> InputStream): UploadTask {
        val source = TaskCompletionSource<UploadTask.TaskSnapshot>()
        try {
            file.parentFile?.mkdirs()
            open().use { input -> file.outputStream().use { input.copyTo(it) } }
            source.setResult(UploadTask.TaskSnapshot(this))
        } catch (e: Exception) {
            // The task fails with the raw exception in this stub, whereas Firebase Storage fails
            // upload tasks with a StorageException that wraps the cause.
            source.setException(e)
        }
        return UploadTask(source.task)
    }
}
