package com.solrilin.notetogether.ui.editnote

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.ViewGroup
import co.solvaza.library.extension.runOnNewThread
import co.solvaza.library.managers.BaseEventTrackingManager
import co.solvaza.library.managers.RxBus
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.data.local.entry.DraftNoteEntity
import com.solrilin.notetogether.base_lib.data.local.entry.UserInfo
import com.solrilin.notetogether.base_lib.data.model.NotificationType
import com.solrilin.notetogether.base_lib.data.model.SendNoteResponse
import com.solrilin.notetogether.base_lib.data.model.UpdateSentNoteRequest
import com.solrilin.notetogether.base_lib.management.ScheduledSend
import com.solrilin.notetogether.base_lib.management.SendNoteEvent
import com.solrilin.notetogether.databinding.FragmentCreateMessageBinding
import com.solrilin.notetogether.extension.goBack
import com.solrilin.notetogether.photoeditor.new_draw.PhotoEditor
import com.solrilin.notetogether.ui.dialog.UserSelectionDialog
import com.solrilin.notetogether.ui.schedule.SetScheduleDialog
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger

class NewNoteFragment : ImageNoteFragment<FragmentCreateMessageBinding>() {

    private var mPhotoEditor: PhotoEditor? = null
    private var newDraftNote: DraftNoteEntity? = null
    private var userInfo: UserInfo? = null
    private var userUid: String = ""
    private var countDownTimer: CountDownTimer? = null
    private var isFromHome = false
    private lateinit var sentCount: AtomicInteger
    private lateinit var contentUrl: String
    private lateinit var receivedList: ArrayList<UserInfo>

    
    private fun sendNoteResponse(response: SendNoteResponse?, isScheduledNote: Boolean) {
        // A failed send still closes the sending dialog when it is the last expected response, so
        // the dialog never stays up after the final reply.
        if (response == null) {
            if (sentCount.get() >= receivedList.size) {
                hideSendingDialog()
            }
            if (!isScheduledNote) {
                BaseEventTrackingManager.getInstance()
                    ?.logEvent(SendNoteEvent(eventValue = "fail"))
            }
            return
        }
        if (!isScheduledNote) {
            // Only recipients whose groupId matches this response are notified, since each
            // response covers a single group.
            val friendUidList = receivedList.filter { response.groupId == it.groupId }.map { it.userID }
            getUserViewModel().pushNotificationToFriend(
                title = "From ${userInfo?.displayName ?: userUid.subSequence(0, 6)}",
                content = resources.getString(R.string.received_note_notification_message),
                friendUidList = friendUidList,
                messageId = response.messageId,
                isSentNote = true,
                notificationType = NotificationType.NEW_NOTE
            )
        }


        // The wrap-up runs only once the sent counter reaches the recipient count, so with several
        // recipients each earlier response just sends its notification and returns here.
        if (sentCount.get() >= receivedList.size) {
            if (!isScheduledNote) {
                getUserViewModel().showRating("send_note")
                pref.setLong("REMINDER_TIME_STAMP", 0)
                pref.setBoolean("IS_SHOW_REMIND_FIRST", true)
                BaseEventTrackingManager.getInstance()?.logEvent(SendNoteEvent(eventValue = "success"))
                RxBus.post(UpdateSentNoteRequest(isSentNote = true))
            } else {
                BaseEventTrackingManager.getInstance()?.logEvent(ScheduledSend(eventValue = "scheduled"))
            }
            // Image files of the draft are removed before the database rows are cleared, because
            // after deleteAllNote/deleteAllGraphic the graphic paths can no longer be looked up.
            newDraftNote?.apply {
                frame?.let { deleteImage(it) }
                drawing?.let { deleteImage(it) }
                backgroundImage?.let { deleteImage(it) }
                databaseViewModel.getGraphics(noteId)?.forEach {
                    it.source?.let { source ->
                        deleteImage(source)
                    }
                }
            }


            databaseViewModel.deleteAllNote()
            databaseViewModel.deleteAllGraphic()

            hideSendingDialog()
            // The second goBack is skipped when the screen was opened from home, so only one
            // screen is popped in that case.
            goBack()
            if (isFromHome.not()) {
                goBack()
            }
        }
    }

    private fun saveBitmapFromResult(bitmap: Bitmap) {
        // The picked background is only written to disk for a new note; with a contentUrl the
        // bitmap is shown but not saved.
        if (contentUrl.isEmpty()) {
            newDraftNote?.let {
                saveImage(bitmap, "${it.id}") { path ->
                    it.startX = 0f // Reset start position to 0 to reset
                    it.startY = 0f // Reset start position to 0 to reset
                    it.backgroundImage = path
                }
            }
        } else {
            hideLoading()
        }
    }

    private fun saveImage(bitmapImage: Bitmap, imageName: String, onResponse: (String) -> Unit) {
        Single.create<String> {
            val fileName = "saved_images"
            // If the activity is gone the path text becomes "null/saved_images", a relative
            // folder.
            val folderPath = "${activity?.getExternalFilesDir(null)?.absolutePath}/" + fileName
            val folder = File(folderPath)
            folder.mkdirs() // Check and create the folder path if not exist
            // The timestamp keeps names unique per save, so a second save for the same draft id
            // does not overwrite the first file.
            val imgName = "img_${imageName}_${System.currentTimeMillis()}" + ".png"
            val file = File(folder, imgName)
            if (file.exists()) {
                file.delete()
            }
            try {
                val out = FileOutputStream(file)
                bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.flush()
                out.close()
                it.onSuccess(file.path)
            } catch (e: Exception) {
                // On failure the callback receives an empty path instead of an error.
                it.onError(e)
                e.printStackTrace()
            }
        }.runOnNewThread().subscribeBy(onError = {
            onResponse("")
        }, onSuccess = { path ->
            onResponse(path)
        })
    }

      

    private fun getImage(filePath: String): Bitmap? {
        val file = File(filePath)
        return BitmapFactory.decodeFile(file.absolutePath)
    }

    private fun deleteImage(fileName: String) {
        val file = File(fileName)
        if (file.exists()) {
            file.delete()
        }
    }

    private fun displayBackgroundFromUri(myUri: Uri) {
        showLoading()
        createSingleReadBitmap(requireContext(), myUri).subscribeBy(onSuccess = { destBitmap ->
            viewbinding?.photoEditor?.apply {
                imageSource.setImageBitmap(destBitmap)
                imageSource.setColorFilter(0)
                saveBitmapFromResult(destBitmap)
                // Each successful image load raises the direct-store counter by one before
                // startDirectStore is called.
                val shownTime = pref.getInt("TIME_TO_SHOW_DIRECT_STORE", 0)
                pref.setInt("TIME_TO_SHOW_DIRECT_STORE", shownTime + 1)
                startDirectStore()
            }
        }, onError = {
                hideLoading()
            })
    }

    private fun displayTemplateFromUri(myUri: Uri) {
        showLoading()
        createSingleReadBitmap(requireContext(), myUri).subscribeBy(onSuccess = { destBitmap ->
            hideLoading()
            viewbinding?.photoEditor?.apply {
                mImgTemplate?.setImageBitmap(destBitmap)
                mImgTemplate?.alpha = 0.5f
            }
        }, onError = {
                hideLoading()
            })
    }

    private fun addImage(myUri: Uri) {
        showLoading()
        createSingleReadBitmap(requireContext(), myUri).subscribeBy(onSuccess = { destBitmap ->
            viewbinding?.let {
                mPhotoEditor?.addImage(destBitmap)
                val shownTime = pref.getInt("TIME_TO_SHOW_DIRECT_STORE", 0)
                pref.setInt("TIME_TO_SHOW_DIRECT_STORE", shownTime + 1)
                startDirectStore()
            }
        }, onError = {
                hideLoading()
            })
    }

    private fun copyFile(src: String, dst: String, callBack: () -> Unit) {
        try {
            val inputStream = FileInputStream(File(src))
            val outputStream = FileOutputStream(File(dst))

            val iChannel = inputStream.channel
            val oChannel = outputStream.channel

            // A single transferTo call copies the whole file; the callback runs only when no
            // IOException was thrown.
            iChannel.transferTo(0, iChannel.size(), oChannel)
            inputStream.close()
            outputStream.close()

            callBack.invoke()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private var dialog: Dialog? = null

    private fun showSendingDialog() {
        // The layout is inflated on every call, so a reused dialog always gets a fresh content
        // view.
        val customDialog =
            LayoutInflater.from(requireContext()).inflate(R.layout.dialog_sending_note, null, true)
        if (dialog == null) {
            dialog = Dialog(requireContext())
        }
        dialog?.apply {
            setContentView(customDialog)

            setCancelable(false)
            setCanceledOnTouchOutside(false)
            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            }
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        dialog?.show()
    }

    private fun hideSendingDialog() {
        // Clearing the reference makes the next showSendingDialog build a new Dialog.
        dialog?.dismiss()
        dialog = null
    }

    private fun isSafe(): Boolean {
        return !isRemoving && activity != null && !isDetached && isAdded && view != null
    }

    private fun handleOnExit() {
        if (contentUrl.isEmpty()) {
            // A noteId of 0 means there is no stored draft; such a note is never kept or deleted.
            val noteId = newDraftNote?.noteId ?: 0L
            val listGraphic = databaseViewModel.getGraphics(newDraftNote?.noteId ?: 0L)
            // A missing draft counts as empty, so leaving closes the screen without asking to
            // save.
            val isEmptyNote = newDraftNote?.let { draftNote ->
                draftNote.frame == null
                        && draftNote.drawing == null
                        && draftNote.backgroundColor == null
                        && draftNote.backgroundImage == null
                        && listGraphic.isNullOrEmpty()
            } ?: true

            // The save prompt appears only for a stored draft that has content; otherwise the
            // draft row is dropped and the screen closes.
            if (noteId != 0L && databaseViewModel.isExistNote(noteId) && !isEmptyNote) {
                showSaveNoteConfirmDialog()
            } else {
                if (noteId != 0L) {
                    databaseViewModel.deleteNote(noteId)
                }
                goBack()
            }
        } else {
            goBack()
        }
    }

    override fun onStop() {
        super.onStop()
        hideLoading()
    }

    override fun onBackPress(): Boolean {
        handleOnExit()
        // Returning true marks the back press as handled, so handleOnExit alone decides whether to
        // leave.
        return true
    }

    override fun onDestroyView() {
        // The timer is cancelled and the dialogs are dismissed before the view goes, so none of
        // them outlives the view; dismissAllowingStateLoss avoids failing after state is saved.
        countDownTimer?.cancel()
        countDownTimer = null
        (childFragmentManager.findFragmentByTag("UserSelectionDialog") as UserSelectionDialog?)?.dismissAllowingStateLoss()
        (childFragmentManager.findFragmentByTag("SetScheduleDialog") as SetScheduleDialog?)?.dismissAllowingStateLoss()
        hideSendingDialog()
        super.onDestroyView()
    }
}
