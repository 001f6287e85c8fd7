package com.solrilin.notetogether.ui.editnote

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.FileProvider
import co.solvaza.library.extension.showLog
import co.solvaza.library.managers.BaseEventTrackingManager
import co.solvaza.library.managers.RxBus
import co.solvaza.library.managers.RxBusListener
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.data.model.NoteType
import com.solrilin.notetogether.base_lib.data.model.SendNoteRequest
import com.solrilin.notetogether.base_lib.management.PresentCameraEvent
import com.solrilin.notetogether.databinding.FragmentCreateMessageBinding
import com.solrilin.notetogether.photoeditor.new_draw.Graphic
import com.solrilin.notetogether.photoeditor.new_draw.ViewType
import com.solrilin.notetogether.photoeditor.new_draw.text.Text
import com.solrilin.notetogether.photoeditor.new_draw.text.TextStyleBuilder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.io.File
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger

class NewNoteFragment : ImageNoteFragment<FragmentCreateMessageBinding>() {

    var scheduledTime = 0L
    private var bmpUri: Uri? = null
    private var userUid: String = ""
    private var graphicData: Graphic? = null
    private lateinit var sentCount: AtomicInteger
    private lateinit var resultCameraLauncher: ActivityResultLauncher<Intent>
    private var createdTime = 0L

    override fun setupDataObserver() {
        super.setupDataObserver()

        val listener = this as RxBusListener
        // One CompositeDisposable per viewUUID is created on first use and reused afterwards, so
        // repeated setup adds subscriptions to the same container.
        if (RxBus.tracking[listener.viewUUID] == null) {
            RxBus.tracking[listener.viewUUID] = CompositeDisposable()
        }
        showLog("Rxbus, New event listener: ${listener.viewUUID}")
        // Results are delivered on the main thread because the handler reads fragment state and
        // calls view models.
        RxBus.tracking[listener.viewUUID]?.add(RxBus.publisher.ofType(SendNoteRequest::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { sendMessage ->
                if (userUid.isEmpty() || sendMessage.url.isEmpty()) {
                    // Nothing can be sent without a user or a URL; the request is still counted
                    sentCount.getAndIncrement()
                } else {
                    // A scheduled note is matched by its scheduled time; an immediate note by the
                    // time it was created.
                    val currentTime = if (scheduledTime == 0L) createdTime else scheduledTime
                    // A request is accepted only if its URL contains this note's timestamp and it
                    // is a NORMAL note, so requests belonging to other notes on the bus are
                    // ignored and not counted.
                    if (sendMessage.url.contains(currentTime.toString()) &&
                        sendMessage.type == NoteType.NORMAL
                    ) {
                        sentCount.getAndIncrement()
                        // A zero scheduledTime means send now; any other value creates a scheduled
                        // note starting at that time instead.
                        if (scheduledTime == 0L) {
                            // The stored count starts at 0 when absent and grows by one per
                            // immediate send; scheduled notes leave it unchanged.
                            val numAllowSendMessagesInSession =
                                pref.getInt("RATING_SHOW_THREAD_HOLD", 0)
                            pref.setInt(
                                "RATING_SHOW_THREAD_HOLD",
                                numAllowSendMessagesInSession + 1
                            )
                            viewModel.sendMessage(
                                userUid = userUid,
                                url = sendMessage.url,
                                groupId = sendMessage.groupId,
                                createdTime = createdTime
                            )
                        } else {
                            scheduleViewModel.createScheduleNote(
                                userUid = userUid,
                                url = sendMessage.url,
                                createdTime = createdTime,
                                startTime = scheduledTime,
                                groupId = sendMessage.groupId
                            )
                        }
                    }
                }
            })

        // Both immediate and scheduled results pass the same flag, derived from scheduledTime at
        // the moment the result arrives.
        viewModel.isSendMessageSuccessfully.observe(viewLifecycleOwner) { success ->
            sendNoteResponse(success, scheduledTime != 0L)
        }

        scheduleViewModel.createScheduledNoteResponse.observe(viewLifecycleOwner) { success ->
            sendNoteResponse(success, scheduledTime != 0L)
        }

        databaseViewModel.saveToDatabaseEvent.observe(viewLifecycleOwner) {
            hideLoading()
        }

        databaseViewModel.getGraphicEvent.observe(viewLifecycleOwner) {
            // Nothing is updated when no graphic is held; Text graphics also copy their style,
            // other types only their placement.
            graphicData?.let { graphic ->
                if (graphic.viewType == ViewType.Text) {
                    // Missing style values fall back to black text, white background, the bundled
                    // bold font and size 0.
                    it?.setTextColor(
                        ((graphic as Text).styleBuilder?.values?.get(
                            TextStyleBuilder.TextStyle.COLOR
                        ) ?: Color.BLACK) as Int
                    )
                    it?.setBackgroundColor(
                        ((graphic as Text).styleBuilder?.values?.get(
                            TextStyleBuilder.TextStyle.BACKGROUND
                        ) ?: Color.WHITE) as Int
                    )
                    it?.setFont(
                        ((graphic as Text).styleBuilder?.values?.get(
                            TextStyleBuilder.TextStyle.FONT_FAMILY_BY_NAME
                        ) ?: "sofia_sans_bold.ttf") as String
                    )
                    it?.setSize(
                        ((graphic as Text).styleBuilder?.values?.get(
                            TextStyleBuilder.TextStyle.SIZE
                        ) ?: 0F) as Float
                    )
                }
                // Position is truncated to whole pixels; only scaleX is stored, so a non-uniform
                // scale keeps just its horizontal factor.
                it?.setX(graphic.rootView.x.toInt())
                it?.setY(graphic.rootView.y.toInt())
                it?.setRotation(graphic.rootView.rotation)
                it?.setScale(graphic.rootView.scaleX)
                // The graphic is written back only after every field above has been set.
                it?.let { it1 -> databaseViewModel.updateGraphic(it1) }
            }
        }

        photoViewModel.backgroundCameraUri.observe(viewLifecycleOwner) {
            it?.let { uri ->
                displayBackgroundFromUri(uri)
            }
        }

        photoViewModel.backgroundGalleryUri.observe(viewLifecycleOwner) {
            it?.let { uri ->
                displayBackgroundFromUri(uri)
            }
        }

        photoViewModel.templateCameraUri.observe(viewLifecycleOwner) {
            it?.let { uri ->
                displayTemplateFromUri(uri)
            }
        }

        photoViewModel.templateGalleryUri.observe(viewLifecycleOwner) {
            it?.let { uri ->
                displayTemplateFromUri(uri)
            }
        }

        photoViewModel.imageUri.observe(viewLifecycleOwner) {
            it?.let { uri ->
                addImage(uri)
            }
        }
    }

    /**
     * The capture is written to a fixed file in the external cache, so each new photo replaces the
     * previous one.
     */
    private fun dispatchTakePictureIntent() {
        BaseEventTrackingManager.getInstance()?.logEvent(PresentCameraEvent())
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
            takePictureIntent.resolveActivity(requireActivity().packageManager)?.also {
                try {
                    val capturedFile = File(
                        requireActivity().externalCacheDir,
                        "tempImage.jpg"
                    )
                    // A leftover file from an earlier capture is removed so the camera writes into
                    // a fresh empty file.
                    if (capturedFile.exists()) {
                        capturedFile.delete()
                    }
                    capturedFile.createNewFile()
                    // Create a Uri from the file path (using the FileProvider)
                    bmpUri = FileProvider.getUriForFile(
                        requireActivity(),
                        getString(R.string.freshchat_file_provider_authority),
                        capturedFile
                    )
                    // With EXTRA_OUTPUT the camera stores the full image at bmpUri rather than
                    // returning a thumbnail in the result.
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, bmpUri)
                    resultCameraLauncher.launch(takePictureIntent)
                } catch (ex: IOException) {
                    ex.printStackTrace()
                }
            }
        }
    }

}
