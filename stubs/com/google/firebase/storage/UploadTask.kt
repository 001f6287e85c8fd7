// Small working replacement for Firebase Storage: an upload as a Task whose listeners run on the main thread.
package com.google.firebase.storage

import android.app.Activity
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import java.util.concurrent.Executor

/**
 * Only the success listeners, the failure listeners and the state getters are forwarded. Calls
 * such as addOnCompleteListener or continueWith fall to Task's default bodies, which throw
 * UnsupportedOperationException, whereas Firebase's UploadTask supports them.
 */
class UploadTask internal constructor(private val task: Task<TaskSnapshot>) : Task<UploadTask.TaskSnapshot>() {
    class TaskSnapshot internal constructor(val storage: StorageReference)

    override fun addOnSuccessListener(listener: OnSuccessListener<in TaskSnapshot>): UploadTask =
        apply { task.addOnSuccessListener(listener) }

    override fun addOnSuccessListener(activity: Activity, listener: OnSuccessListener<in TaskSnapshot>): UploadTask =
        apply { task.addOnSuccessListener(activity, listener) }

    override fun addOnSuccessListener(executor: Executor, listener: OnSuccessListener<in TaskSnapshot>): UploadTask =
        apply { task.addOnSuccessListener(executor, listener) }

    override fun addOnFailureListener(listener: OnFailureListener): UploadTask =
        apply { task.addOnFailureListener(listener) }

    override fun addOnFailureListener(activity: Activity, listener: OnFailureListener): UploadTask =
        apply { task.addOnFailureListener(activity, listener) }

    override fun addOnFailureListener(executor: Executor, listener: OnFailureListener): UploadTask =
        apply { task.addOnFailureListener(executor, listener) }

    override fun getException(): Exception? = task.exception

    override fun getResult(): TaskSnapshot = task.result

    override fun <X : Throwable> getResult(exceptionType: Class<X>): TaskSnapshot = task.getResult(exceptionType)

    override fun isCanceled(): Boolean = task.isCanceled

    override fun isComplete(): Boolean = task.isComplete

    override fun isSuccessful(): Boolean = task.isSuccessful
}
