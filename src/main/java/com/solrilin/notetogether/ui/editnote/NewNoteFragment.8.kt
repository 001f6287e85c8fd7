package com.solrilin.notetogether.ui.editnote

import android.Manifest
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.graphics.Bitmap
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solrilin.notetogether.base_lib.data.local.entry.BackgroundTypeEnum
import com.solrilin.notetogether.base_lib.data.local.entry.DraftNoteEntity
import com.solrilin.notetogether.base_lib.data.model.FrameItem
import com.solrilin.notetogether.base_lib.data.model.FrameLockConfig
import com.solrilin.notetogether.base_lib.data.model.TemplateItem
import com.solrilin.notetogether.base_lib.management.RemoteConfigValues
import com.solrilin.notetogether.base_lib.utils.checkPermissions
import com.solrilin.notetogether.databinding.FragmentCreateMessageBinding
import com.solrilin.notetogether.extension.goBack
import com.solrilin.notetogether.photoeditor.new_draw.PhotoEditor
import com.solrilin.notetogether.photoeditor.new_draw.text.TextStyleBuilder
import com.solrilin.notetogether.ui.dialog.ConfirmSaveDraftDialog
import com.solrilin.notetogether.ui.directstore.startDirectStoreActivity
import com.solrilin.notetogether.ui.location.LocationFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

// This file shows part of the NewNoteFragment class: it covers showing a draft note,
// creating image files, location and direct-store flows, loading frames and templates,
// the save-confirmation dialogs, and saving a note. Members used here but declared in
// other parts of the class:
//   val databaseViewModel: DatabaseViewModel
//   val pref: IStorage
//   fun saveImage(bitmap: Bitmap, imageName: String, onResponse: (String) -> Unit)
//   fun getImage(filePath: String): Bitmap?
//   fun deleteImage(fileName: String)
//   fun isSafe(): Boolean
class NewNoteFragment : ImageNoteFragment<FragmentCreateMessageBinding>() {

    var mPhotoEditor: PhotoEditor? = null

    var newDraftNote: DraftNoteEntity? = null
    private var draftNotes: List<DraftNoteEntity>? = null

    private var isLoadDraft: Boolean = false

    lateinit var frameItems: ArrayList<FrameItem>
    lateinit var templateItems: ArrayList<TemplateItem>
    private lateinit var requestLocationPermissions: ActivityResultLauncher<Array<String>>

    private fun showDraftNote(latestNote: DraftNoteEntity) {
        newDraftNote = latestNote
        viewbinding?.let {
            it.photoEditor?.let { photoEditor ->
                latestNote.run {
                    if (backgroundImage != null) {
                        // If the stored image file can't be read, getImage gives null and the
                        // background is left unchanged. The saved color is not used in its place.
                        val bitmap = getImage(backgroundImage!!)
                        if (bitmap != null) {
                            photoEditor.imageSource.setImageBitmap(bitmap)
                        }
                    } else if (backgroundColor != null) {
                        backgroundColor?.let {
                            photoEditor.imageSource.setColorFilter(it)
                        }
                    }

                    if (drawing != null) {
                        // The drawing goes through mPhotoEditor, not the bound photoEditor view,
                        // so nothing is drawn while mPhotoEditor is still null.
                        getImage(drawing!!)?.let { mPhotoEditor?.setDrawing(it) }
                    }

                    if (frame != null) {
                        getImage(frame!!)?.let { photoEditor.mImgFrame.setImageBitmap(it) }
                    }

                    // Graphics with an empty or null source are rebuilt as text with their saved
                    // style, and the others as images loaded from the source path. Each one keeps
                    // its graphicId, position, rotation and scale.
                    databaseViewModel.getGraphics(noteId)?.forEach { it ->
                        if (it.source.isNullOrEmpty()) {
                            val styleBuilder = TextStyleBuilder()
                            styleBuilder.withTextColor(it.textColor)
                            styleBuilder.withTextSize(it.size)
                            styleBuilder.withBackgroundColor(it.backgroundColor)
                            styleBuilder.withTextFontByName(it.font)
                            mPhotoEditor?.addText(it.text, styleBuilder, it.graphicId, it.x, it.y, it.rotation, it.scale)
                        } else {
                            it.source?.let { source ->
                                mPhotoEditor?.addImage(getImage(source), it.graphicId, it.x, it.y, it.rotation, it.scale)
                            }
                        }
                    }
                }
            }
        }
    }

    //Permission begin here

    fun checkStoragePermission(): Boolean {
        return requireContext().checkPermissions(
                WRITE_EXTERNAL_STORAGE,
                READ_EXTERNAL_STORAGE
        )
    }

    private fun createFile(fileName: String): String {
        // If externalCacheDir is null, the string concatenation gives a path that starts with
        // "null/loveit/".
        val FOLDER = requireActivity().externalCacheDir?.absolutePath + "/loveit/"
        val folder = File(FOLDER)
        if (!folder.exists()) {
            folder.mkdirs()
        }
        val path = FOLDER + fileName
        val file = File(path)
        // An old file with the same name is deleted first, so the returned path always points to a
        // new, empty file.
        if (file.exists()) file.delete()
        file.createNewFile()
        val fos = FileOutputStream(file)
        fos.flush()
        fos.close()
        return path
    }

    private fun createFiles(normalFileName: String, latestFileName: String, callback: (List<String>) -> Unit) {
        Observable.create<List<String>> {
            // The stream emits once and never calls onComplete. Errors from creating the files
            // reach an empty onError, so the callback is simply not called when a file can't be
            // made.
            it.onNext(listOf(createFile(normalFileName), createFile(latestFileName)))
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                        object : Observer<List<String>> {
                            override fun onSubscribe(d: Disposable) {}

                            override fun onNext(t: List<String>) {
                                callback(t)
                            }

                            override fun onError(e: Throwable) {}

                            override fun onComplete() {}
                        }
                )
    }

    private fun checkLocationPermission() {
        if (ActivityCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
        ) {
            // The rationale dialog appears only after the user has denied the permission before.
            // Its only button asks for the permission again.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                            requireActivity(),
                            Manifest.permission.ACCESS_FINE_LOCATION
                    )
            ) {
                AlertDialog.Builder(requireContext())
                        .setTitle("Location Permission Needed")
                        .setMessage("This app needs the Location permission, please accept to use location functionality")
                        .setPositiveButton("OK") { _, _ ->
                            requestLocationPermission()
                        }
                        .create()
                        .show()
            } else {
                requestLocationPermission()
            }
        } else {
            startLocationFragment()
        }
    }

    private fun startLocationFragment() {
        val locationFragment = LocationFragment().apply { show(requireActivity().supportFragmentManager, LocationFragment.TAG) }
        locationFragment.setSnapShotListener(object : LocationFragment.OnSnapShotListener {
            override fun onCallback(bitmap: Bitmap?) {
                if (isSafe() && bitmap != null) {
                    // The file name is the current time in milliseconds, with no extension.
                    val file = File(requireActivity().externalCacheDir, "/${System.currentTimeMillis()}")
                    file.createNewFile()
                    val bos = ByteArrayOutputStream()
                    // Quality 0 gives the strongest JPEG compression. This copy is written to the
                    // cache separately from the image that saveImage stores.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 0, bos)
                    val bitmapData = bos.toByteArray()

                    val fileOutputStream = FileOutputStream(file)
                    fileOutputStream.write(bitmapData)
                    fileOutputStream.flush()
                    fileOutputStream.close()

                    viewbinding?.photoEditor?.imageSource?.setImageBitmap(bitmap)
                    newDraftNote?.apply {
                        // Here the image is saved under the draft's id, while saveNote uses
                        // noteId.
                        saveImage(bitmap, id.toString()) { imagePath ->
                            this.backgroundImage = imagePath
                            databaseViewModel.addNote(this)
                        }
                    }
                }
            }
        })
    }

    private fun requestLocationPermission() {
        requestLocationPermissions.launch(
                arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                )
        )
    }

    private fun startDirectStore() {
        // The stored count is lowered by one before comparing, but the lowered value is never
        // written back. The store opens only when the stored value is exactly one more than the
        // threshold and the user has no premium.
        var time = pref.getInt("TIME_TO_SHOW_DIRECT_STORE", 0) - 1
        when {
            time == RemoteConfigValues.SHOW_DIRECT_STORE_THRESHOLD.second && !pref.getBoolean("HAS_PREMIUM", false) -> {
                // The counter is reset to 0 once the store has been shown.
                pref.setInt("TIME_TO_SHOW_DIRECT_STORE", 0)
                startDirectStoreActivity(requireActivity(), "addstickerimage")
            }
        }
    }

    private fun initFrames() {
        // When nothing is stored yet, the default is an empty JSON map, so the parse below gives
        // an empty map instead of null.
        val string = pref.getString("NEW_FRAME_MAP", Gson().toJson(mutableMapOf<String, Pair<Long, List<String>>>()))
        val map: HashMap<String, Pair<Long, List<String>?>?> = Gson().fromJson(
                string,
                object : TypeToken<HashMap<String, Pair<Long, List<String>?>?>>() {}.type
        )
        // The "NEW_FRAME_1" group is stamped with the current time only the first time it is seen.
        // Later runs keep that first time, so the "new" period is counted from the first launch
        // that recorded it.
        if (!map.containsKey("NEW_FRAME_1")) {
            val pair = Pair(
                    System.currentTimeMillis(), listOf("F00003.png", "F00004.png", "F00005.png", "F00006.png", "F00006A.png", "F00006B.png", "F00006C.png", "F00006D.png", "F00006E.png")
            )
            map["NEW_FRAME_1"] = pair
            pref.setString("NEW_FRAME_MAP", Gson().toJson(map))
        }

        frameItems = ArrayList<FrameItem>().apply {
            // The "None" entry always comes first, ahead of the asset frames, and is never locked.
            add(FrameItem("None", "None", false))
        }
        val lockedFrameConfig = FrameLockConfig.getLockedFramesConfig(RemoteConfigValues.FRAME_LOCKED.second.toString())
        val frames = requireContext().assets.list("frames")
        val hasPremium = pref.getBoolean("HAS_PREMIUM", false)
        frames?.forEach { frame ->
            val frameItem = FrameItem(drawableName = frame, frame, locked = !hasPremium && lockedFrameConfig.freeList.none { frame.contains(it) })
            map.forEach {
                it.value?.let { value ->
                    val time = System.currentTimeMillis() - value.first
                    // A frame is marked new if it appears in any group recorded less than 90 days
                    // ago. For example, a group stored 89 days ago still flags its frames, and one
                    // stored 90 days ago does not.
                    if (TimeUnit.DAYS.convert(time, TimeUnit.MILLISECONDS) < 90) {
                        value.second?.forEach { nameFile ->
                            if (frame == nameFile) {
                                frameItem.isNew = true
                            }
                        }
                    }
                }
            }
            frameItems.add(frameItem)
        }
    }

    private fun initTemplates() {
        templateItems = ArrayList<TemplateItem>().apply {
            // The Camera and Gallery entries always take the first two places, ahead of the asset
            // templates.
            add(TemplateItem("Camera", "None", false))
            add(TemplateItem("Gallery", "None", false))
        }
        val templates = requireContext().assets.list("templates")
        templates?.forEach { templateName ->
            val templateItem = TemplateItem(drawableName = templateName, templateName, false)
            templateItems.add(templateItem)
        }
    }

    private fun showSaveNoteConfirmDialog() {
        ConfirmSaveDraftDialog.newInstance().also { dialog ->
            dialog.setOnSaveDraft {
                // When the screen was not opened from a draft, saving removes the first stored
                // draft. Its note row, its image files, each graphic's source file and its
                // graphics rows are all deleted, so the current note replaces it.
                if (!isLoadDraft) {
                    draftNotes?.let {
                        if (it.isNotEmpty()) {
                            val draftNote = it[0]

                            databaseViewModel.deleteNote(draftNote.noteId)
                            draftNote.backgroundImage?.let { it1 -> deleteImage(it1) }
                            draftNote.drawing?.let { it1 -> deleteImage(it1) }
                            draftNote.frame?.let { it1 -> deleteImage(it1) }
                            databaseViewModel.getGraphics(draftNote.noteId)?.forEach {
                                it.source?.let { it1 -> deleteImage(it1) }
                            }
                            databaseViewModel.deleteGraphics(draftNote.noteId)
                        }
                    }
                }
                dialog.goBack()
            }
            dialog.setOnDiscard {
                // Discarding deletes the current note, its images and its graphics. When there is
                // no newDraftNote, it just goes back.
                newDraftNote?.let {
                    databaseViewModel.deleteNote(it.noteId)
                    it.backgroundImage?.let { it1 -> deleteImage(it1) }
                    it.drawing?.let { it1 -> deleteImage(it1) }
                    it.frame?.let { it1 -> deleteImage(it1) }
                    databaseViewModel.getGraphics(it.noteId)?.forEach {
                        it.source?.let { it1 -> deleteImage(it1) }
                    }
                    databaseViewModel.deleteGraphics(it.noteId)
                }
                dialog.goBack()
            }
            dialog.show(requireActivity().supportFragmentManager, ConfirmSaveDraftDialog.TAG)
        }
    }

    private fun saveNote(bitmap: Bitmap?, type: BackgroundTypeEnum, backgroundColor: Int? = null) {
        // A bitmap takes priority over a color. When both are null, nothing is saved. The type
        // argument is not used here.
        if (bitmap != null) {
            newDraftNote?.apply {
                saveImage(bitmap, noteId.toString()) { imagePath ->
                    this.backgroundImage = imagePath
                    databaseViewModel.addNote(this)
                }
            }
        } else if (backgroundColor != null) {
            newDraftNote?.apply {
                this.backgroundColor = backgroundColor
                // The background image is cleared so that the color takes effect when the draft is
                // shown again, since showDraftNote checks backgroundImage first.
                this.backgroundImage = null
            }
            newDraftNote?.apply { databaseViewModel.addNote(this) }
        }
    }
}
