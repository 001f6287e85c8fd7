package com.solrilin.notetogether.ui.editnote

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.google.gson.Gson
import com.minimize.android.rxrecycleradapter.RxDataSource
import com.solrilin.notetogether.base_lib.data.local.IStorage
import com.solrilin.notetogether.base_lib.data.local.entry.DraftNoteEntity
import com.solrilin.notetogether.base_lib.data.local.entry.UserInfo
import com.solrilin.notetogether.base_lib.data.model.FrameItem
import com.solrilin.notetogether.base_lib.data.model.TemplateItem
import com.solrilin.notetogether.base_lib.data.model.ToolItem
import com.solrilin.notetogether.base_lib.data.model.Tools
import com.solrilin.notetogether.base_lib.utils.hide
import com.solrilin.notetogether.databinding.FragmentCreateMessageBinding
import com.solrilin.notetogether.databinding.ItemFrameBinding
import com.solrilin.notetogether.databinding.ItemToolsBinding
import com.solrilin.notetogether.photoeditor.new_draw.Graphic
import com.solrilin.notetogether.photoeditor.new_draw.PhotoEditor
import com.solrilin.notetogether.ui.custom_view.TooltipWindow
import com.solrilin.notetogether.viewmodel.DatabaseViewModel
import com.solrilin.notetogether.viewmodel.MessageViewModel
import com.solrilin.notetogether.viewmodel.ScheduleViewModel
import com.solrilin.notetogether.viewmodel.UserViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.concurrent.atomic.AtomicInteger

class NewNoteFragment :
    ImageNoteFragment<FragmentCreateMessageBinding>(FragmentCreateMessageBinding::class.java) {

    override val viewModel: MessageViewModel by viewModel()
    private val userViewModel: UserViewModel by sharedViewModel()
    private val scheduleViewModel: ScheduleViewModel by viewModel()
    val databaseViewModel: DatabaseViewModel by viewModel()
    val pref: IStorage by inject()
    private lateinit var tooltipWindow: TooltipWindow

    private var currentTool: Tools = Tools.DRAW
    lateinit var rxItemDataSource: RxDataSource<ItemToolsBinding, ToolItem>
    lateinit var rxTemplateItemDataSource: RxDataSource<ItemFrameBinding, TemplateItem>
    private var rxFrameItemDataSource: RxDataSource<ItemFrameBinding, FrameItem>? = null
    private var selectedNewFrame: ArrayList<String>? = null
    private var userUid: String? = ""
    private var isFromHome = true
    /**
     * The send counter is atomic so increments from concurrent callbacks are not lost.
     */
    private var sentCount = AtomicInteger(0)
    lateinit var resultDirectStoreLauncher: ActivityResultLauncher<Intent>
    private lateinit var resultCameraLauncher: ActivityResultLauncher<Intent>
    lateinit var resultBuyFromFrameLauncher: ActivityResultLauncher<Intent>
    private lateinit var resultGalleryLauncher: ActivityResultLauncher<String>
    lateinit var mPhotoEditor: PhotoEditor
    var toolItems: List<ToolItem> = arrayListOf()
    var frameItems = arrayListOf<FrameItem>()
    var templateItems = arrayListOf<TemplateItem>()
    var colorTools = hashMapOf<Int, Int>()
    private var sizeTools = hashMapOf<Int, Float>()
    private var dialog: Dialog? = null
    /**
     * Zero means no creation time has been recorded yet.
     */
    private var createdTime: Long = 0
    /**
     * Zero means no schedule has been set.
     */
    var scheduledTime: Long = 0
    var curToolIndex = 0
    var prevToolIndex = 0
    var curTemplateIndex = 0
    var prevTemplateIndex: Int = 0
    var curFrameIndex = 0
    var isAddTemplate = false
    private var isAddImage = false
    var isSelectedTemplate = false
    private var prevFrameIndex = 0
    var isWatchedAds = false
    private var isLoadDraft = false
    var receivedList = arrayListOf<UserInfo>()
    var newDraftNote: DraftNoteEntity? = null
    private var contentUrl = ""
    private var draftNotes: List<DraftNoteEntity>? = null
    private var userInfo: UserInfo? = null
    private var bmpUri: Uri? = null
    private var graphicData: Graphic? = null
    private var currentBrush: View? = null
    private var previousBrush: View? = null
    private var currentBackgroundColor = 0
    private var isStartedZoomGuide = false
    private var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userUid = pref.getString("senderID")
        // If "userInfo" holds no stored JSON, userInfo may come out null; later code has to allow
        // for that.
        userInfo = Gson().fromJson(pref.getString("userInfo"), UserInfo::class.java)
        // Hides the zoom button once the timer runs out
        countDownTimer = object : CountDownTimer(1500, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                // The binding may already be gone when the timer finishes, hence the safe calls.
                viewbinding?.btnZoom?.hide()
            }
        }
    }

    /**
     * Activity-result launchers must be registered before the fragment reaches CREATED, so they
     * are set up in the initializer rather than in onCreate; registering later throws.
     */
    init {
        resultGalleryLauncher =
            registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
                if (uri == null) {
                    // A null uri means the picker was cancelled, so nothing is cropped.
                    return@registerForActivityResult
                }
                when {
                    // isAddImage is checked before isAddTemplate, so when both flags are set the
                    // picked image is cropped as an image, not a template.
                    isAddImage -> onCropImage(uri)
                    isAddTemplate -> onCropTemplateFromGallery(uri)
                    else -> onCropBackgroundFromGallery(uri)
                }
            }
        // The camera writes to bmpUri, which must be set before launching; if it is null on
        // return, the result is dropped.
        resultCameraLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    bmpUri?.let { uri ->
                        when {
                            isAddTemplate -> onCropTemplateFromCamera(uri)
                            else -> onCropBackgroundFromCamera(uri)
                        }
                    }
                }
            }
        resultDirectStoreLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // Returning OK from the store retries the send with the flag set to true.
                    sendNote(true)
                }
            }
        resultBuyFromFrameLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // A successful purchase unlocks every frame, not just the one tapped, then the
                    // list is refreshed in place.
                    frameItems.forEach {
                        it.locked = false
                    }
                    // The frame data source exists only once the frame list has been shown, so
                    // both calls are skipped while it is null.
                    rxFrameItemDataSource?.updateDataSet(frameItems)
                    rxFrameItemDataSource?.updateAdapter()
                }
            }
    }

    private val requestLocationPermissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            var granted = true
            // Access counts as granted only if every requested permission was granted; an empty
            // result also counts as granted.
            result.entries.forEach {
                if (it.value == false) granted = false
            }
            if (granted) {
                startLocationFragment()
            }
        }

    private val requestCameraPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                dispatchTakePictureIntent()
            }
        }

    private val requestCameraStoragePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            var granted = true
            // Camera and storage must both be granted before the picture intent is sent.
            result.entries.forEach {
                if (it.value == false) granted = false
            }
            if (granted) {
                dispatchTakePictureIntent()
            }
        }

    val requestMultiplePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            var granted = true
            result.entries.forEach {
                if (it.value == false) granted = false
            }
            if (granted) {
                // Sending goes ahead only when all requested permissions were granted; any denial
                // silently stops it.
                confirmSendNote()
            }
        }

}
