package com.solrilin.notetogether.ui.editnote

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.minimize.android.rxrecycleradapter.RxDataSource
import com.minimize.android.rxrecycleradapter.SimpleViewHolder
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.data.local.entry.DraftNoteEntity
import com.solrilin.notetogether.base_lib.data.local.entry.UserInfo
import com.solrilin.notetogether.base_lib.data.model.TemplateItem
import com.solrilin.notetogether.base_lib.management.RemoteConfigValues
import com.solrilin.notetogether.base_lib.utils.checkPermission
import com.solrilin.notetogether.base_lib.utils.gone
import com.solrilin.notetogether.base_lib.utils.setOnSingleClickListener
import com.solrilin.notetogether.base_lib.utils.show
import com.solrilin.notetogether.databinding.FragmentCreateMessageBinding
import com.solrilin.notetogether.databinding.ItemFrameBinding
import com.solrilin.notetogether.extension.goBack
import com.solrilin.notetogether.photoeditor.SaveSettings
import com.solrilin.notetogether.photoeditor.new_draw.PhotoEditor
import com.solrilin.notetogether.ui.dialog.ConfirmHdPhotoDialog
import com.solrilin.notetogether.ui.dialog.ConfirmSendNoteDialog
import com.solrilin.notetogether.ui.directstore.startDirectStoreActivity
import java.util.concurrent.atomic.AtomicInteger

/**
 * Screen for composing a new image note: picking a frame or template, rendering two sizes of the
 * image and sending them to each group.
 */
class NewNoteFragment :
    ImageNoteFragment<FragmentCreateMessageBinding>() {
    var curTemplateIndex = -1
    var prevTemplateIndex = -1
    var isAddTemplate = false
    var mPhotoEditor: PhotoEditor? = null
    var rxTemplateItemDataSource: RxDataSource<ItemFrameBinding, TemplateItem>? = null
    lateinit var templateItems: ArrayList<TemplateItem>
    lateinit var resultBuyFromFrameLauncher: ActivityResultLauncher<Intent>


    // Choose 1 image from gallery
    private var resultGalleryLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri != null) {
            Glide.with(requireContext()).asBitmap().load(uri)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // The bitmap is only applied while the fragment is attached, since the
                        // load may finish after the view is gone.
                        checkIfFragmentAttached {
                            viewbinding?.photoEditor?.setFrameImageBitmap(resource)
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {

                    }

                })
        }
    }

    private fun bindingTemplateView(viewHolder: SimpleViewHolder<TemplateItem, out ItemFrameBinding>) {
        val binding = viewHolder.viewDataBinding ?: return
        val item = viewHolder.item ?: return
        val position = viewHolder.layoutPosition
        // Positions 0 and 1 show a label with a camera or folder icon. Later positions hide the
        // label and show the template preview instead.
        when (position) {
            0 -> {
                binding.tvDefault.show()
                TextViewCompat.setTextAppearance(binding.tvDefault, R.style.TextSofiaSansRegularNormalSize)
                binding.tvDefault.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                binding.tvDefault.text = item.name
                binding.tvDefault.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_camera, 0, 0)
                binding.img.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.bg_rounded_stroke_16))
            }
            1 -> {
                binding.tvDefault.show()
                TextViewCompat.setTextAppearance(binding.tvDefault, R.style.TextSofiaSansRegularNormalSize)
                binding.tvDefault.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                binding.tvDefault.text = item.name
                binding.tvDefault.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_folder, 0, 0)
                binding.img.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.bg_rounded_stroke_16))
            }
            else -> {
                binding.tvDefault.gone()

                Glide.with(binding.img)
                    .load(Uri.parse("file:///android_asset/templates/${item.id}"))
                    .into(binding.img)
            }
        }

        // The lock badge is shown only to users without premium, and only on locked items.
        if (!pref.getBoolean("HAS_PREMIUM", false) && item.isLocked) {
            binding.imgLocked.show()
        } else {
            binding.imgLocked.gone()
        }

        if (item.isSelected) {
            binding.img.setBorderColor(ContextCompat.getColor(binding.img.context, R.color.black))
        } else {
            binding.img.setBorderColor(ContextCompat.getColor(binding.img.context, R.color.color_black_10))
        }

        binding.img.setOnSingleClickListener {
            // Selection moves from the previous tile to the tapped one. The range check covers the
            // first tap, when the previous index is still -1.
            prevTemplateIndex = curTemplateIndex
            curTemplateIndex = viewHolder.layoutPosition
            if (prevTemplateIndex > -1 && prevTemplateIndex < templateItems.size)
                templateItems[prevTemplateIndex].isSelected = false
            templateItems[curTemplateIndex].isSelected = true

            rxTemplateItemDataSource?.updateAdapter()

            // A locked item opens the store instead of applying the template. Its selection has
            // already been marked above.
            if (templateItems[curTemplateIndex].isLocked) {
                requireActivity().startDirectStoreActivity(
                    trackingType = "addtemplate",
                    launcher = resultBuyFromFrameLauncher
                )
            } else {
                // Position 0 is the camera tile and 1 is the gallery tile. All others load a
                // bundled template from the assets templates folder by its id.
                when (viewHolder.layoutPosition) {
                    0 -> {
                        isAddTemplate = true
                        // From Q on, only the camera permission is required. Storage permissions
                        // are requested only on older versions.
                        if (requireContext().checkPermission(Manifest.permission.CAMERA) && (checkStoragePermission() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)) {
                            dispatchTakePictureIntent()
                        } else
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                                // From Q on, only the camera permission is requested, matching the
                                // check above.
                                requestCameraPermission.launch(Manifest.permission.CAMERA)
                            } else{
                                requestCameraStoragePermissionLauncher.launch(
                                    arrayOf(
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE
                                    )
                                )
                            }
                    }
                    1 -> {
                        isAddTemplate = true
                        // The gallery result is handled by resultGalleryLauncher, which sets the
                        // picked image as the frame bitmap.
                        resultGalleryLauncher.launch("image/*")
                    }
                    else -> {
                        Glide.with(binding.img.context)
                            .asBitmap()
                            .load(Uri.parse("file:///android_asset/templates/${templateItems[curTemplateIndex].id}"))
                            .into(object : CustomTarget<Bitmap>(){
                                override fun onLoadCleared(placeholder: Drawable?) {

                                }

                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap>?
                                ) {
                                    // As with the gallery image, the template bitmap is applied
                                    // only while the fragment is attached.
                                    checkIfFragmentAttached {
                                        viewbinding?.photoEditor?.setFrameImageBitmap(resource)
                                    }
                                }

                                override fun onLoadFailed(errorDrawable: Drawable?) {
                                    super.onLoadFailed(errorDrawable)

                                }

                            })
                    }
                }
            }
        }
    }

    fun confirmSendNote() {
        // Premium users always send in HD without being offered a quality choice.
        if (pref.getBoolean("HAS_PREMIUM", false)) {
            val dialog = ConfirmSendNoteDialog.newInstance()
            dialog.onSend = { sendNote(true) }
            dialog.show(requireActivity().supportFragmentManager, ConfirmSendNoteDialog.TAG)
        } else {
            // The remote value is cast to Boolean, so a non-Boolean value throws here. When true,
            // non-premium users get the choice between HD and normal quality.
            if (RemoteConfigValues.SHOULD_PRESENT_HD_PHOTO_POPUP.second as Boolean) {
                val dialog = ConfirmHdPhotoDialog.newInstance()
                dialog.onSendHD = {
                    dialog.dismiss()
                    sendNote(true)
                }
                dialog.onKeep = { sendNote(false) }
                dialog.show(requireActivity().supportFragmentManager, ConfirmHdPhotoDialog.TAG)
            } else {
                val dialog = ConfirmSendNoteDialog.newInstance()
                dialog.onSend = { sendNote(false) }
                dialog.show(requireActivity().supportFragmentManager, ConfirmSendNoteDialog.TAG)
            }
        }
    }

    var scheduledTime = 0L
    private var createdTime: Long = 0

    private fun sendNote(isSendHd: Boolean) {

        mPhotoEditor?.resetTransform()
        // Stored in seconds, not milliseconds. With scheduledTime at 0 the note is stamped with
        // this creation time.
        createdTime = System.currentTimeMillis() / 1000

        // A scheduled note keeps its scheduled time, otherwise the creation time is used
        val sentTimeStamp = if (scheduledTime != 0L) scheduledTime else createdTime

        // The sending dialog is shown before saving starts. Save failure hides it again in
        // onFailure.
        showSendingDialog()
        //screenShotimage
        viewbinding?.run {
            // Corners and borders are cleared before capture so the saved image has square,
            // borderless edges.
            if (isSafe()) {
                photoEditor.backgroundSource.cornerRadius = 0f
                photoEditor.imageSource.cornerRadius = 0f
                photoEditor.imageSource.borderWidth = 0f
                photoEditor.mImgFrame.cornerRadius = 0f
                photoEditor.mImgFrame.borderWidth = 0f
                photoEditor.mImgTemplate.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.bg_transparent_rounded_6)
                )
            }
        }

        createFiles(
            "$userUid.jpeg",
            "${userUid}_$sentTimeStamp.jpeg"
        ) {

            createImages(
                it[0],
                it[1],
                isSendHd,
                sentTimeStamp,
                object : SendNoteImageCallback(this, sentTimeStamp) {}
            )
        }
    }

    fun sendImageNoteTo(
        imagePaths: List<String>,
        user: UserInfo,
        timeStamp: Long
    ) {

        // An empty group id is counted as sent without copying any file. A null group id returns
        // without counting, so sentCount does not advance for that user.
        if (user.groupId?.isEmpty() == true) {
            sentCount.getAndIncrement()
        } else {
            val androidGroupId = user.groupId ?: return
            createFiles(
                userUid + "_${androidGroupId}.jpeg",
                userUid + "_${androidGroupId}_${timeStamp}.jpeg"
            ) {
                // Each image is copied to a per-group file name, one without and one with the time
                // stamp, so every group gets its own pair of files from the same two source
                // images.
                copyFile(
                    imagePaths[0],
                    it[0],
                    object : ImageCopyCallback(this, androidGroupId, it, timeStamp) {}
                )
                copyFile(
                    imagePaths[1],
                    it[1],
                    object : ImageCopyCallbackSecond(this, androidGroupId, it, timeStamp) {}
                )
            }
        }
    }

    private fun createImages(
        imgPathNormal: String,
        imgPathSecond: String,
        isSendHd: Boolean,
        timeStamp: Long,
        callBack: (List<String>) -> Unit
    ) {
        val list: MutableList<String> = mutableListOf()
        createImage(imgPathNormal, isSendHd, timeStamp) { imgPath ->
            list.add(imgPath)
            // Both saves report into the same list. The callback runs once, only after the second
            // path arrives. Paths are added in the order the saves finish, not the order they were
            // started, so it[0] and it[1] downstream are not guaranteed to be the normal and
            // time-stamped files.
            if (list.size == 2) {
                callBack.invoke(list)
            }
        }
        createImage(imgPathSecond, isSendHd, timeStamp) { imgPath ->
            list.add(imgPath)
            if (list.size == 2) {
                callBack.invoke(list)
            }
        }
    }

    private fun createImage(imgPath: String, isSendHd: Boolean, timeStamp: Long, callBack: (String) -> Unit) {
        val saveSettingsBuilder = SaveSettings.Builder()
            .setClearViewsEnabled_2(false)
            .setTransparencyEnabled_2(false)
        // The file named with the time stamp is the smaller, latest-note image
        if (isSendHd) {
            // The file named with the time stamp is the smaller image. With time stamp 1700000000,
            // "uid_1700000000.jpeg" is saved at target size 700 (HD) or 350, while "uid.jpeg" gets
            // 1200 (HD) or 500. This test is a substring match, so it would also pick the smaller
            // size if the uid itself contained the time stamp digits.
            if (imgPath.contains(timeStamp.toString()))
                saveSettingsBuilder.setTargetSize_2(700)
            else
                saveSettingsBuilder.setTargetSize_2(1200)
            saveSettingsBuilder.setCompressQuality_2(100)
        } else {
            if (imgPath.contains(timeStamp.toString()))
                saveSettingsBuilder.setTargetSize_2(350)
            else
                saveSettingsBuilder.setTargetSize_2(500)
            saveSettingsBuilder.setCompressQuality_2(80)
        }
        // Below Q without write permission, nothing is saved and the callback never fires, so
        // createImages never reaches its callback and the sending dialog stays up.
        if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return
        }
        mPhotoEditor?.saveAsFile(imgPath, saveSettingsBuilder.build(), object :
            PhotoEditor.OnSaveListener {
            override fun onSuccess(imagePath: String) {
                checkIfFragmentAttached {
                    isSaveImage.value = true
                    callBack.invoke(imagePath)
                }
            }

            // A failed save closes the sending dialog. The fragment only navigates back while it
            // is visible.
            override fun onFailure(exception: Exception) {
                hideSendingDialog()
                if (isVisible) {
                    goBack()
                }
            }
        })
    }

    private var draftNotes: List<DraftNoteEntity>? = null
    private var isLoadDraft = false
    private lateinit var userUid: String

    private lateinit var sentCount: AtomicInteger

    private fun getDraftNote() {
        draftNotes = databaseViewModel.getNotes()
        if (draftNotes?.isNullOrEmpty() == false) {
            // Only the last draft in the list is shown, and only when isLoadDraft is set.
            val note = draftNotes?.get(draftNotes?.size!! - 1)
            if (isLoadDraft) {
                showDraftNote(note!!)
            }
        }
    }

    private var dialog: Dialog? = null

    // Handles the user's response to the camera permission request
    private val requestCameraPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                // After the camera permission is granted, storage permission is still asked for
                // below Q before the picture intent starts.
                if (checkStoragePermission()
                    || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ) {
                    dispatchTakePictureIntent()
                } else {
                    requestStoragePermission.launch(
                        arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    )
                }
            }
        }

    private val requestCameraStoragePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        if (result.values.all { it }){
            dispatchTakePictureIntent()
        }
    }
}
