/*
 * Lets the user draw, write, add stickers, pictures and backgrounds over an image loaded from the
 * "url" argument, then renders it and sends it to chosen recipients now or at a scheduled time.
 * Sending runs handleOnSendClick, recipient selection, a storage permission check,
 * confirmSendMessage and sendMessage, which renders two JPEGs and copies them per recipient group.
 * SendNoteRequest events from RxBus whose url carries this send's timestamp are counted in
 * mSentCount and passed to the message or schedule view model. Their responses end the flow once
 * the count reaches the number of recipients. Locked tools open the direct store, whose result
 * either unlocks the tools or resumes an HD send.
 */
package com.solrilin.notetogether.ui.editnote

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorInt
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import co.solvaza.library.extension.convert
import co.solvaza.library.extension.showLog
import co.solvaza.library.managers.BaseEventTrackingManager
import co.solvaza.library.managers.RxBus
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.data.local.IStorage
import com.solrilin.notetogether.base_lib.data.local.entry.UserInfo
import com.solrilin.notetogether.base_lib.data.model.NoteToolConfig
import com.solrilin.notetogether.base_lib.data.model.NoteType
import com.solrilin.notetogether.base_lib.data.model.NotificationType
import com.solrilin.notetogether.base_lib.data.model.SendNoteRequest
import com.solrilin.notetogether.base_lib.data.model.SendNoteResponse
import com.solrilin.notetogether.base_lib.data.model.TextConfig
import com.solrilin.notetogether.base_lib.data.model.UpdateSentNoteRequest
import com.solrilin.notetogether.base_lib.management.AddImageAsStickerEvent
import com.solrilin.notetogether.base_lib.management.NoteRedoEvent
import com.solrilin.notetogether.base_lib.management.NoteUndoEvent
import com.solrilin.notetogether.base_lib.management.PresentStickerEvent
import com.solrilin.notetogether.base_lib.management.PresentTextEditorEvent
import com.solrilin.notetogether.base_lib.management.RemoteConfigValues
import com.solrilin.notetogether.base_lib.management.ScheduledSend
import com.solrilin.notetogether.base_lib.management.SendNoteEvent
import com.solrilin.notetogether.base_lib.utils.checkPermission
import com.solrilin.notetogether.base_lib.utils.checkPermissions
import com.solrilin.notetogether.base_lib.utils.gone
import com.solrilin.notetogether.base_lib.utils.setClickWithDebounce
import com.solrilin.notetogether.base_lib.utils.setOnSingleClickListener
import com.solrilin.notetogether.base_lib.utils.show
import com.solrilin.notetogether.databinding.FragmentCreateMessageFromCameraBinding
import com.solrilin.notetogether.extension.goBack
import com.solrilin.notetogether.model.PermissionHelper
import com.solrilin.notetogether.photoeditor.SaveSettings
import com.solrilin.notetogether.photoeditor.new_draw.Graphic
import com.solrilin.notetogether.photoeditor.new_draw.OnPhotoEditorListener
import com.solrilin.notetogether.photoeditor.new_draw.PhotoEditor
import com.solrilin.notetogether.photoeditor.new_draw.ViewType
import com.solrilin.notetogether.photoeditor.new_draw.brushtool.data.Brush
import com.solrilin.notetogether.photoeditor.new_draw.brushtool.data.BrushesRepository
import com.solrilin.notetogether.photoeditor.new_draw.text.TextStyleBuilder
import com.solrilin.notetogether.ui.custom_view.TooltipWindow
import com.solrilin.notetogether.ui.dialog.ConfirmHdPhotoDialog
import com.solrilin.notetogether.ui.dialog.ConfirmSendNoteDialog
import com.solrilin.notetogether.ui.dialog.UserSelectionDialog
import com.solrilin.notetogether.ui.directstore.startDirectStoreActivity
import com.solrilin.notetogether.ui.schedule.SetScheduleDialog
import com.solrilin.notetogether.viewmodel.MessageViewModel
import com.solrilin.notetogether.viewmodel.ScheduleViewModel
import com.solrilin.notetogether.viewmodel.UserViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class CreateMessageFromCameraFragment :
    ImageNoteFragment<FragmentCreateMessageFromCameraBinding>(FragmentCreateMessageFromCameraBinding::class.java) {
    private val userViewModel: UserViewModel by sharedViewModel()
    val messageViewModel: MessageViewModel by viewModel()
    private val scheduleViewModel: ScheduleViewModel by viewModel()
    /**
     * Overrides the base view model with the activity-scoped UserViewModel, so
     * pushNotificationToFriend and showRating below go through the instance shared with the
     * activity.
     */
    override val viewModel: UserViewModel
        get() = userViewModel

    val pref: IStorage by inject()
    /**
     * Sender id read from storage in onCreate; while it is empty the RxBus handler only counts
     * incoming events and sends nothing.
     */
    private var userId = ""
    private var userInfo: UserInfo? = null

    /**
     * Recipients picked in UserSelectionDialog; its size is the count that mSentCount must reach
     * before sending is treated as finished.
     */
    var receivedList = ArrayList<UserInfo>()
    var mPhotoEditor: PhotoEditor? = null
    /**
     * Brush size per tool icon view id. It is filled on a tool's first use in draw and updated by
     * the size tooltip, so each tool keeps its own size.
     */
    private var sizeTools = HashMap<Int, Float>()
    /**
     * Brush colour per tool icon view id. A tool with no entry gets black, and selectBrush always
     * resets the eraser's entry to white.
     */
    var colorTools = HashMap<Int, Int>()
    /**
     * Tool icon view that is currently selected; setupView defaults it to the pen icon.
     */
    private var currentBrush: View? = null
    private var previousBrush: View? = null
    /**
     * Counts recipients whose send has been accounted for: matched SendNoteRequest events, events
     * with an empty url or sender id, and recipients without a group id. Compared with
     * receivedList.size to decide when sending is over.
     */
    private var mSentCount = AtomicInteger(0)
    /**
     * Image url taken from the "url" argument and loaded by Glide into the editor's image source.
     */
    private var mContentUrl: String = ""
    /**
     * Send time in seconds since the epoch, set by sendMessage and passed as the created time of
     * each note.
     */
    private var createdTime = 0L
    private var dialog: Dialog? = null
    /**
     * Chooses what a granted permission or a gallery pick continues with: true means adding an
     * image, false means sending or setting a background.
     */
    private var isAddImage = true
    /**
     * When false, sendMessageFromResponse pops one more screen after a finished send.
     */
    private var isFromHome = true
    private var tooltipWindow: TooltipWindow? = null
    var currentBackgroundColor = 0
    /**
     * Time chosen in SetScheduleDialog, or 0 for an immediate send. It decides which timestamp
     * names the files, which view model receives the note and whether a response is treated as
     * scheduled.
     */
    var scheduledTime = 0L
    private var isStorageRequestPermission = true
    /**
     * Set in memory when the system still offers a permission rationale; it suppresses the
     * settings dialog on the next counted denial.
     */
    private var isStorageFirstDenied = false

    /**
     * Decides what a successful direct store result does: HD_PHOTO resends with premium sizes,
     * ADD_GRAPHIC unlocks the tools.
     */
    private var requestType = DSRequestType.HD_PHOTO

    /**
     * Hides the zoom button when it finishes, 1500 ms after setupView starts it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Kept on the fragment rather than on the view, so the guide timer starts only once even if
     * setupView runs again for a new view.
     */
    private var isStartedZoomGuide = false

    /**
     * Receives the storage permission result. It either resumes the pending action chosen by
     * isAddImage or counts a denial toward showing the settings dialog.
     */
    val requestStoragePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        var granted = true
        // granted ends false if any permission other than WRITE_EXTERNAL_STORAGE on Q and later
        // was refused.
        permissions.entries.forEach {
            // Write permission is not needed from Android Q on
            if (it.key == Manifest.permission.WRITE_EXTERNAL_STORAGE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                granted = true
                return@forEach
            }
            if (!it.value) {
                granted = false
            }
        }
        // Number of denials kept across launches; it is reset to 0 only when the permission is
        // found granted after returning from settings.
        val deniedPermissionCount = pref.getInt("DENIED_STORAGE_PERMISSION_COUNT", 0)
        if (granted) {
            if (isAddImage) {
                BaseEventTrackingManager.getInstance()?.logEvent(AddImageAsStickerEvent())
                resultGalleryLauncher.launch("image/*")
            } else {
                confirmSendMessage()
            }
        } else {
            // While the system still offers a rationale, the denial is only remembered in
            // isStorageFirstDenied and is not counted.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) {
                isStorageFirstDenied = true
                return@registerForActivityResult
            }

            val permissionCount = deniedPermissionCount + 1
            pref.setInt("DENIED_STORAGE_PERMISSION_COUNT", permissionCount)
            // Shows the settings dialog unless this is the first counted denial after a rationale
            // denial. Trace: a rationale denial sets the flag; the next denial stores 1 with the
            // flag set, so (1 < 2 && false) || false gives no dialog; the one after stores 2 and
            // shows it. Without an earlier rationale denial, a count of 1 already shows it.
            if ((permissionCount < 2) && !isStorageFirstDenied || permissionCount >= 2) {
                AlertDialog.Builder(requireContext())
                    .setMessage(R.string.str_instructions_to_turn_on_permissions)
                    .setPositiveButton(getString(R.string.settings)) { _, _ ->
                        isStorageRequestPermission = true
                        val intent =
                            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                                val uri = Uri.fromParts(
                                    "package",
                                    requireActivity().packageName,
                                    null
                                )
                                data = uri
                            }
                        // Opens this app's details page in system settings;
                        // resultOpenSettingLauncher checks the permission again on return.
                        resultOpenSettingLauncher.launch(intent)
                    }
                    .setNegativeButton(getString(R.string.str_not_now), null).create()
                    .show()
            }
        }
    }
    /**
     * Handles the return from the direct store. Only RESULT_OK acts, and requestType, set before
     * the store was launched, decides the action.
     */
    private val resultDirectStoreLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    when (requestType) {
                        DSRequestType.HD_PHOTO -> {
                            // Reached after premium is bought from the HD prompt, so the note is
                            // rendered at the premium sizes.
                            sendMessage(true)
                        }

                        DSRequestType.ADD_GRAPHIC -> {
                            unlockFeatures()
                        }

                        else -> {}
                    }
                }
            }
        }
    /**
     * A null uri, as when the picker is dismissed, is ignored; otherwise isAddImage routes the
     * picture to onCropImage or to onCropBackgroundFromGallery.
     */
    private val resultGalleryLauncher =
        registerForActivityResult(
            ActivityResultContracts.GetContent()
        ) { uri: Uri? ->
            uri ?: return@registerForActivityResult
            if (isAddImage) {
                onCropImage(uri)
            } else {
                onCropBackgroundFromGallery(uri)
            }
        }

    /**
     * Runs after the settings screen closes, whatever its result code, because a grant made there
     * can only be seen through checkStoragePermission.
     */
    private val resultOpenSettingLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (checkStoragePermission()) {
                pref.setInt("DENIED_STORAGE_PERMISSION_COUNT", 0)
                if (isAddImage) {
                    BaseEventTrackingManager.getInstance()?.logEvent(AddImageAsStickerEvent())
                    resultGalleryLauncher.launch("image/*")
                } else {
                    confirmSendMessage()
                }
            }
        }

    /**
     * Reads the sender id and the stored user info JSON before the view exists, so both are ready
     * for the send flow and for the sender name in notifications.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userId = pref.getString("senderID")
        val userInfoString = pref.getString("userInfo")
        userInfo = Gson().fromJson(userInfoString, UserInfo::class.java)

        // Without arguments, mContentUrl stays empty and isFromHome stays true.
        arguments?.let {
            mContentUrl = it.getString("url", "")
            isFromHome = it.getBoolean("isFromHome", true)
        }
        // onTick does nothing; only onFinish matters, hiding the zoom button once 1.5 s have
        // passed.
        countDownTimer = object : CountDownTimer(
            1500,
            1000
        ) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                viewbinding?.btnZoom?.gone()
            }
        }
    }

    /**
     * Wires every toolbar and tool button, then builds the PhotoEditor on the bound view, loads
     * the source image and selects the first brush. Lock states are applied before the editor is
     * built, and brush setup runs last because draw needs mPhotoEditor.
     */
    override fun setupView(savedInstanceState: Bundle?) {

        viewbinding?.run {
            // A size picked in the tooltip is applied to the editor's active brush and stored
            // under the selected tool view, so draw restores it the next time that tool is chosen.
            tooltipWindow = TooltipWindow(requireContext(), object : TooltipWindow.OnSizeChange {
                override fun onSizeChange(size: Float) {
                    mPhotoEditor?.currentBrush?.let { brush ->
                        brush.size = size
                        currentBrush?.let {
                            sizeTools[it.id] = size
                        }
                    }
                }
            })

            // for guide
            if (!isStartedZoomGuide) {
                isStartedZoomGuide = true
                countDownTimer?.start()
            }


            layoutToolbar.rootView.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.layout_background_color_ver_2
                )
            )
            layoutToolbar.btnBack.run {
                show()
                setOnSingleClickListener {
                    goBack()
                }
            }
            // Schedule flow: a non-zero time from the dialog calls handleOnSendClick, which opens
            // recipient selection; a zero time leaves scheduledTime at 0 and sends nothing.
            layoutToolbar.ivSchedule.run {
                this.show()
                this.setOnSingleClickListener {
                    isAddImage = false
                    BaseEventTrackingManager.getInstance()?.logEvent(ScheduledSend("tap"))
                    val scheduleDialog = SetScheduleDialog.newInstance(System.currentTimeMillis())
                    scheduleDialog.onScheduleResponse = { _, time ->
                        scheduledTime = time
                        if (scheduledTime != 0L) {
                            // handleOnSendClick resets scheduledTime to 0 itself, so the time
                            // chosen here is set again afterwards to carry it into sendMessage.
                            handleOnSendClick()
                            scheduledTime = time
                        }
                    }
                    // The tag check keeps a second tap from stacking another schedule dialog on
                    // the first.
                    if (childFragmentManager.findFragmentByTag("SetScheduleDialog") == null) {
                        scheduleDialog.show(childFragmentManager, "SetScheduleDialog")
                    }
                }
            }
            layoutToolbar.btnSend.run {
                this.show()
                setOnSingleClickListener {
                    handleOnSendClick()
                }
            }
            btnUndoDrawing.run {
                setOnSingleClickListener {
                    BaseEventTrackingManager.getInstance()?.logEvent(NoteUndoEvent())
                    mPhotoEditor?.undo()
                }
            }
            btnRedoDrawing.run {
                setOnSingleClickListener {
                    BaseEventTrackingManager.getInstance()?.logEvent(NoteRedoEvent())
                    mPhotoEditor?.redo()
                }
            }
            // Tapping the already selected pen opens the size tooltip; this check runs before
            // selectBrush changes currentBrush. draw then sets the editor brush and selectBrush
            // sets its colour and raises its icon. The marker, pencil and eraser buttons below
            // follow the same steps.
            viewDraw.ivPen.run {
                this.setOnSingleClickListener {
                    tooltipWindow?.let { tooltip ->
                        if (currentBrush == this && !tooltip.isTooltipShown()) {
                            tooltip.showToolTip(this)
                        }
                    }
                    draw(this)
                    selectBrush(this)
                }
            }
            viewDraw.ivMarker.run {
                this.setOnSingleClickListener {
                    tooltipWindow?.let { tooltip ->
                        if (currentBrush == this && !tooltip.isTooltipShown()) {
                            tooltip.showToolTip(this)
                        }
                    }
                    draw(this)
                    selectBrush(this)
                }
            }
            viewDraw.ivPencil.run {
                this.setOnSingleClickListener {
                    tooltipWindow?.let { tooltip ->
                        if (currentBrush == this && !tooltip.isTooltipShown()) {
                            tooltip.showToolTip(this)
                        }
                    }
                    draw(this)
                    selectBrush(this)
                }
            }
            viewDraw.ivEraser.run {
                this.setOnSingleClickListener {
                    tooltipWindow?.let { tooltip ->
                        if (currentBrush == this && !tooltip.isTooltipShown()) {
                            tooltip.showToolTip(this)
                        }
                    }
                    draw(this)
                    selectBrush(this)
                }
            }
            // Opens a colour picker for the selected tool, starting from its stored colour or
            // black. A chosen colour is stored for that tool, tints the swatch and becomes the
            // editor brush colour. selectBrush makes this button non-clickable while the eraser is
            // selected.
            viewDraw.ivColorPicker.run {
                this.setOnSingleClickListener {
                    currentBrush?.let { currentBrush ->
                        if (!colorTools.containsKey(currentBrush.id)) {
                            colorTools[currentBrush.id] =
                                ContextCompat.getColor(requireContext(), R.color.black)
                        }
                        ColorPickerFragment.show(
                            activity as AppCompatActivity,
                            colorTools[currentBrush.id]!!
                        )
                            .setOnColorSelection(object : ColorPickerFragment.OnColorSelection {
                                override fun onSelect(@ColorInt colorCode: Int) {
                                    colorTools[currentBrush.id] = colorCode
                                    viewDraw.vColorPicker.background.run {
                                        val gradientDrawable = this as GradientDrawable
                                        gradientDrawable.setColor(colorCode)
                                    }
                                    mPhotoEditor?.setBrushColor(colorCode)
                                }

                                override fun onCancel() {
                                }
                            })
                    }
                }
            }
            // When the image tool is locked, checkLockedTool opens the store and the click stops
            // here. Otherwise the gallery opens at once, or after the permission request, whose
            // result continues with isAddImage true.
            btnAddImage.setClickWithDebounce {
                if (checkLockedTool(imgLockedImage)) return@setClickWithDebounce
                isAddImage = true
                if (this@CreateMessageFromCameraFragment.checkStoragePermission()) {
                    BaseEventTrackingManager.getInstance()?.logEvent(AddImageAsStickerEvent())
                    resultGalleryLauncher.launch("image/*")
                } else {
                    requestStoragePermissionLauncher.launch(PermissionHelper.arrayOfReadExternalImage())
                }

            }
            // resetTransform runs before the text editor opens, and AddTextListener receives the
            // finished text.
            btnAddText.setClickWithDebounce {
                if (checkLockedTool(imgLockedText)) return@setClickWithDebounce
                BaseEventTrackingManager.getInstance()?.logEvent(PresentTextEditorEvent())
                mPhotoEditor?.resetTransform()
                TextEditorFragment.show(requireActivity() as AppCompatActivity)
                    .setOnTextEditorListener(AddTextListener(this@CreateMessageFromCameraFragment))
            }
            // Drawing mode is turned off before the sticker sheet opens; draw turns it back on
            // when a brush is picked again.
            btnAddSticker.setClickWithDebounce {
                if (checkLockedTool(imgLockedSticker)) return@setClickWithDebounce
                BaseEventTrackingManager.getInstance()?.logEvent(PresentStickerEvent())
                mPhotoEditor?.resetTransform()
                mPhotoEditor?.setBrushDrawingMode(false)
                val stickerFragment = StickerFragment()
                stickerFragment.show(childFragmentManager, StickerFragment.TAG)
                stickerFragment.setStickerListener(object : StickerFragment.StickerListener {
                    override fun onStickerClick(bitmap: Bitmap) {
                        mPhotoEditor?.addImage(bitmap)
                    }
                })
            }
            // The picker starts from currentBackgroundColor, and SetBackgroundColorListener
            // handles the chosen colour.
            btnFillBackground.setClickWithDebounce {
                if (checkLockedTool(imgLockedBackgroundColor)) return@setClickWithDebounce
                mPhotoEditor?.resetTransform()
                ColorPickerFragment.show(
                    requireActivity() as AppCompatActivity,
                    currentBackgroundColor
                )
                    .setOnColorSelection(SetBackgroundColorListener(this@CreateMessageFromCameraFragment))
            }
            handleOnLockedTools()

            btnZoom.gone()
            // setDeleteView gives the editor btnDeleted as its delete target, and pinch scaling is
            // enabled for text.
            mPhotoEditor = PhotoEditor.Builder(requireActivity() as AppCompatActivity, photoEditor)
                .setPinchTextScalable(true) // set flag to make text scalable when pinch
                .setDeleteView(btnDeleted).build()
            mPhotoEditor?.setOnPhotoEditorListener(object : OnPhotoEditorListener {
                override fun onEditTextChangeListener(
                    graphic: Graphic,
                    text: String?,
                    colorCode: Int,
                    styleBuilder: TextStyleBuilder?,
                    align: Int
                ) {
                    // Reads the edited text's style from the builder, falling back to background
                    // 0, size 0 and the bundled bold font name. The text editor reopens prefilled
                    // with these values, and EditTextChangeListener applies the result to the same
                    // graphic.
                    val backgroundCode =
                        (styleBuilder?.values?.get(TextStyleBuilder.TextStyle.BACKGROUND) ?: 0) as Int
                    val textSize =
                        (styleBuilder?.values?.get(TextStyleBuilder.TextStyle.SIZE) ?: 0f) as Float
                    val typeFaceName =
                        (styleBuilder?.values?.get(TextStyleBuilder.TextStyle.FONT_FAMILY_BY_NAME)
                            ?: "sofia_sans_bold.ttf") as String
                    val textConfig = TextConfig(
                        colorCode,
                        backgroundCode,
                        text.toString(),
                        textSize,
                        typeFaceName,
                        align
                    )
                    TextEditorFragment.show(requireActivity() as AppCompatActivity, textConfig)
                        .setOnTextEditorListener(
                            EditTextChangeListener(styleBuilder, align, this@CreateMessageFromCameraFragment, graphic)
                        )
                }

                override fun onAddViewListener(viewType: ViewType, numberOfAddedViews: Int) {
                }

                override fun onRemoveViewListener(graphic: Graphic?) {
                }

                override fun onStartViewChangeListener(viewType: ViewType?) {
                }

                override fun onStopViewChangeListener(viewType: ViewType?) {
                }

                override fun rotationDrawing(rotation: Float) {
                }

                override fun scaleDrawing(scale: Float) {
                }

                // Resets the suggest template to rotation 0 and scale 1, then clears the editor's
                // own transform.
                override fun onResetDrawing() {
                    this@run.photoEditor.rotateSuggestTemplate(0f)
                    this@run.photoEditor.scaleSuggestTemplate(1.0f)
                    mPhotoEditor?.resetTransform()
                }

                override fun onAttributeViewChangeListener(graphic: Graphic?) {
                }

                override fun onTouchSourceImage(event: MotionEvent?) {
                }

            })
            // Loads the note's source image from the url argument into the editor's image source.
            Glide.with(photoEditor.imageSource).load(mContentUrl)
                .into(photoEditor.imageSource)
            // The pen is the default tool the first time. initBrushes then lowers the other icons,
            // and the brush and colour are applied.
            if (currentBrush == null) {
                currentBrush = viewDraw.ivPen
            }
            currentBrush?.let {
                initBrushes()
                draw(it)
                selectBrush(it)
            }
        }
    }

    /**
     * Subscribes to SendNoteRequest events on RxBus and to the view model LiveData that close the
     * send flow, plus the photo view model's picked uris.
     */
    override fun setupDataObserver() {
        super.setupDataObserver()
        val tracking = RxBus.tracking
        // One CompositeDisposable per viewUUID in RxBus.tracking holds this screen's
        // subscriptions; it is created here on first use.
        if (tracking[viewUUID] == null) {
            RxBus.tracking[viewUUID] = CompositeDisposable()
        }
        "Rxbus, New event listener: $viewUUID".showLog()
        RxBus.tracking[viewUUID]?.add(
            RxBus.publisher.ofType(SendNoteRequest::class.java).observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // An event with an empty url, or one arriving with no sender id, counts as
                    // handled without sending, so the completion check can still be reached.
                    if (userId.isNotEmpty() && it.url.isNotEmpty()) {
                        // Rendered file names carry the scheduled time when one is set, else
                        // createdTime, so a NORMAL event whose url contains that number belongs to
                        // this send. E.g. with createdTime T and no schedule, a url containing
                        // U_G_T.jpeg matches. Events that do not match are neither counted nor
                        // sent.
                        val createdTimeLocal = if (scheduledTime != 0L) scheduledTime else createdTime
                        Timber.d("Image url camera ${it.url} - ${it.groupId}")
                        if (it.url.contains(createdTimeLocal.toString()) && it.type == NoteType.NORMAL) {
                            mSentCount.incrementAndGet()
                            // Immediate sends raise the rating counter and go through
                            // messageViewModel; scheduled ones go to scheduleViewModel with both
                            // the created and the scheduled time.
                            if (scheduledTime == 0L) {
                                val ratingThreshold =
                                    pref.getInt("RATING_SHOW_THREAD_HOLD", 0) + 1
                                pref.setInt("RATING_SHOW_THREAD_HOLD", ratingThreshold)
                                messageViewModel.sendMessage(
                                    userId,
                                    it.url,
                                    it.groupId,
                                    createdTime
                                )
                            } else {
                                scheduleViewModel.createScheduleNote(
                                    userId,
                                    it.url,
                                    createdTime,
                                    scheduledTime,
                                    it.groupId
                                )
                            }
                        }
                    } else {
                        mSentCount.incrementAndGet()
                    }
                }
        )

        // Both response streams end in sendMessageFromResponse; whether the note was scheduled is
        // read from scheduledTime when the response arrives.
        messageViewModel.isSendMessageSuccessfully.observe(
            viewLifecycleOwner
        ) {
            sendMessageFromResponse(it, scheduledTime != 0L)
        }

        scheduleViewModel.createScheduledNoteResponse.observe(viewLifecycleOwner) {
            sendMessageFromResponse(it, scheduledTime != 0L)
        }

        // Background uris from the camera or the gallery replace the editor image, while imageUri
        // adds the picture as a separate image graphic.
        photoViewModel.backgroundCameraUri.observe(viewLifecycleOwner) { uri ->
            uri?.let {
                displayBackgroundFromUri(uri)
            }
        }
        photoViewModel.backgroundGalleryUri.observe(viewLifecycleOwner) { uri ->
            uri?.let {
                displayBackgroundFromUri(uri)
            }
        }

        photoViewModel.imageUri.observe(viewLifecycleOwner) { uri ->
            uri?.let {
                addImage(uri)
            }
        }
    }

    /**
     * Marks as locked each tool listed in the remote note tool config, unless the user has
     * premium. A locked tool gets the rounded background and its lock icon is shown; that icon's
     * visibility is the lock state checkLockedTool reads. Values that match none of the four Tool
     * values are ignored.
     */
    private fun handleOnLockedTools() {
        viewbinding?.run {
            // The return leaves the whole function from inside run, so premium users keep every
            // tool unlocked.
            if (pref.getBoolean("HAS_PREMIUM", false)) return

            val configStr = RemoteConfigValues.NOTE_TOOL_LOCKED.second.convert<String>()
            val config = NoteToolConfig.getNoteToolConfig(configStr).lockedList
            for (item in config) {
                if (item == Tool.ADD_IMAGE.value) {
                    btnAddImage.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.bg_black_white_10_rounded_6
                        )
                    imgLockedImage.show()
                } else if (item == Tool.ADD_TEXT.value) {
                    btnAddText.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.bg_black_white_10_rounded_6
                        )
                    imgLockedText.show()
                } else if (item == Tool.ADD_STICKER.value) {
                    btnAddSticker.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.bg_black_white_10_rounded_6
                        )
                    imgLockedSticker.show()
                } else if (item == Tool.ADD_FILL_COLOR.value) {
                    btnFillBackground.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.bg_black_white_10_rounded_6
                        )
                    imgLockedBackgroundColor.show()
                }
            }
        }
    }

    /**
     * Returns true and opens the direct store when the given lock icon is visible, so the caller
     * stops its action. requestType is set to ADD_GRAPHIC first, so a successful store result
     * unlocks all tools. The store source is "notetool_" plus the tool's value in lower case; any
     * other view gives an empty source.
     */
    private fun checkLockedTool(vLocked: View): Boolean {

        if (vLocked.visibility == View.VISIBLE) {
            requestType = DSRequestType.ADD_GRAPHIC
            val dsFrom = when (vLocked.id) {
                R.id.imgLockedImage -> "notetool_${Tool.ADD_IMAGE.value.lowercase()}"

                R.id.imgLockedText -> "notetool_${Tool.ADD_TEXT.value.lowercase()}"

                R.id.imgLockedSticker -> "notetool_${Tool.ADD_STICKER.value.lowercase()}"

                R.id.imgLockedBackgroundColor -> "notetool_${Tool.ADD_FILL_COLOR.value.lowercase()}"
                else -> ""
            }
            requireActivity().startDirectStoreActivity(dsFrom, null, resultDirectStoreLauncher)
            return true
        }
        return false
    }

    /**
     * Clearing the background and hiding the lock icon is all that unlocking needs, since the lock
     * state is only the icon's visibility.
     */
    private fun unlockTool(view: View, vLocked: View) {
        view.background = null
        vLocked.gone()
    }

    /**
     * Unlocks all four tools together after a successful store result started from a locked tool.
     */
    fun unlockFeatures() {
        viewbinding?.run {
            unlockTool(btnAddImage, imgLockedImage)
            unlockTool(btnAddText, imgLockedText)
            unlockTool(btnAddSticker, imgLockedSticker)
            unlockTool(btnFillBackground, imgLockedBackgroundColor)
        }
    }

    /**
     * Starts an immediate send: it clears any scheduled time and sets isAddImage false, so
     * permission results continue to confirmSendMessage. After a non-empty selection, the storage
     * permission is requested only below Q when missing; on Q and later confirmSendMessage runs at
     * once. An empty selection does nothing, and the tag check keeps one selection dialog at a
     * time.
     */
    private fun handleOnSendClick() {
        isAddImage = false
        scheduledTime = 0L
        UserSelectionDialog.newInstance(true).apply {
            onResponse = {
                receivedList = it
                if (it.isNotEmpty()) {
                    if (this@CreateMessageFromCameraFragment.checkStoragePermission() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        confirmSendMessage()
                    } else {
                        requestStoragePermissionLauncher.launch(PermissionHelper.arrayOfReadExternalImage())
                    }
                }
            }
            val fragmentManager = this@CreateMessageFromCameraFragment.childFragmentManager
            if (fragmentManager.findFragmentByTag("UserSelectionDialog") == null) {
                show(fragmentManager, "UserSelectionDialog")
            }
        }
    }

    /**
     * Picks the confirmation step. Premium users confirm and send at the premium sizes. Otherwise
     * the remote flag chooses between the HD prompt and a plain confirmation that sends at the
     * standard sizes. In the HD prompt, keeping the quality sends at once, while choosing HD opens
     * the direct store with requestType HD_PHOTO, and only RESULT_OK there sends at the premium
     * sizes.
     */
    fun confirmSendMessage() {
        val hasPremium = pref.getBoolean("HAS_PREMIUM", false)
        if (hasPremium) {
            ConfirmSendNoteDialog.newInstance().apply {
                onSend = {
                    sendMessage(true)
                }
            }.show(requireActivity().supportFragmentManager, ConfirmSendNoteDialog.TAG)
            return
        }

        val shouldPresentHDPhotoPopup =
            RemoteConfigValues.SHOULD_PRESENT_HD_PHOTO_POPUP.second as Boolean
        if (shouldPresentHDPhotoPopup) {
            ConfirmHdPhotoDialog.newInstance().apply {
                onKeep = {
                    sendMessage(false)
                }
                onSendHD = {
                    requestType = DSRequestType.HD_PHOTO
                    val dsExtras = hashMapOf<String, String>(
                        "type" to "note",
                        "page_name" to "dsfrom_hdbutton"
                    )
                    requireActivity().startDirectStoreActivity("hdbutton", dsExtras, resultDirectStoreLauncher)
                }
            }
                .show(requireActivity().supportFragmentManager, ConfirmHdPhotoDialog.TAG)
        } else {
            ConfirmSendNoteDialog.newInstance().apply {
                onSend = {
                    sendMessage(false)
                }
            }.show(requireActivity().supportFragmentManager, ConfirmSendNoteDialog.TAG)
        }
    }

    /**
     * Renders the editor to two JPEGs and sends them to every recipient. createdTime is set here
     * in seconds, and timeStamp is the scheduled time if one is set, else createdTime. timeStamp
     * names the second file and is passed down so the RxBus handler can match results. The files
     * are created on the io scheduler, and rendering starts once both paths are back on the main
     * thread.
     */
    private fun sendMessage(hasPremium: Boolean) {
        mPhotoEditor?.resetTransform()
        val currentTimeStamp = System.currentTimeMillis() / 1000
        createdTime = currentTimeStamp
        val timeStamp = scheduledTime.takeIf { it != 0L } ?: currentTimeStamp
        showSendingDialog()
        // Corner radius and border are set to zero only while the fragment is attached and has a
        // view, before the editor is rendered to file.
        if (isSafe()) {
            viewbinding?.run {
                photoEditor.backgroundSource.cornerRadius = 0f
                photoEditor.imageSource.cornerRadius = 0f
                photoEditor.imageSource.borderWidth = 0f
            }
        }

        // E.g. with userId U and timeStamp T the files are U.jpeg and U_T.jpeg; createImage gives
        // the one containing T the smaller target size.
        createFiles(
            "${userId}.jpeg",
            "${userId}_${timeStamp}.jpeg"
        ) { listPathFile ->
            createImages(
                listPathFile[0],
                listPathFile[1],
                hasPremium,
                timeStamp
            ) { imagePaths ->
                receivedList.forEach { user ->
                    sendImageMessageTo(imagePaths, user, timeStamp)
                }
            }
        }
    }

    /**
     * Copies the two rendered images into files for this recipient's group and, after each copy,
     * runs SendFirstImageAction or SendSecondImageAction for it. E.g. userId U, groupId G and
     * timestamp T give U_G.jpeg and U_G_T.jpeg. A copy that fails with an IOException skips its
     * action.
     */
    fun sendImageMessageTo(imagePaths: List<String>, user: UserInfo, timeStamp: Long) {
        // A recipient with a null or empty groupId increments the counter and returns, so that
        // the completion count still adds up.
        val groupId = user.groupId ?: ""
        if (groupId.isEmpty()) {
            mSentCount.incrementAndGet()
            return
        }

        val normalFileName = "${userId}_${groupId}.jpeg"
        val displayFileName = "${userId}_${groupId}_${timeStamp}.jpeg"
        createFiles(
            normalFileName, displayFileName
        ) { paths ->
            copyFile(
                imagePaths[0],
                paths[0]
            ) {
                SendFirstImageAction(this, groupId, paths, timeStamp)()
            }
            copyFile(
                imagePaths[1],
                paths[1]
            ) {
                SendSecondImageAction(this, groupId, paths, timeStamp)()
            }
        }
    }

    /**
     * Handles each send or schedule response. For an immediate note it notifies recipients whose
     * groupId matches the response, naming the sender by display name or the first six characters
     * of the sender id. Once mSentCount reaches receivedList.size the flow ends: success
     * bookkeeping for immediate notes or a scheduled event, then the dialog closes and two screens
     * are popped, three when not opened from home. A null response hides the dialog only once all
     * recipients are counted, and logs a failure for immediate notes.
     */
    private fun sendMessageFromResponse(
        response: SendNoteResponse?,
        isScheduledNote: Boolean
    ) {
        response?.let {
            if (!isScheduledNote) {
                val sentContactIds = receivedList.filter {
                    response.groupId == it.groupId
                }.map { it.userID }
                val senderName = userInfo?.displayName ?: userId.subSequence(0, 6)
                viewModel.pushNotificationToFriend(
                    "From $senderName",
                    resources.getString(R.string.received_note_notification_message),
                    sentContactIds,
                    messageID = response.messageId,
                    isReceivedPushNoti = true,
                    notificationType = NotificationType.NEW_NOTE
                )
            }
            if (mSentCount.get() >= receivedList.size) {
                if (!isScheduledNote) {
                    viewModel.showRating("send_note")
                    pref.setLong("REMINDER_TIME_STAMP", 0)
                    pref.setBoolean("IS_SHOW_REMIND_FIRST", true)
                    BaseEventTrackingManager.getInstance()?.logEvent(SendNoteEvent("success"))
                    RxBus.post(UpdateSentNoteRequest(true))
                } else {
                    BaseEventTrackingManager.getInstance()?.logEvent(ScheduledSend("scheduled"))
                }
                hideSendingDialog()
                goBack()
                goBack()
                if (!isFromHome) {
                    goBack()
                }
            }
        } ?: kotlin.run {
            if (mSentCount.get() >= receivedList.size) {
                hideSendingDialog()
            }
            if (!isScheduledNote) {
                BaseEventTrackingManager.getInstance()?.logEvent(SendNoteEvent("fail"))
            }
        }
    }

    /**
     * Copies the whole source file into the destination through file channels and calls callBack
     * only after both streams are closed; on an IOException the stack trace is printed and the
     * callback is not run.
     */
    private fun copyFile(
        fileSrcPath: String,
        fileDstPath: String,
        callBack: () -> Unit
    ) {
        try {
            val fileInputStream = FileInputStream(File(fileSrcPath))
            val fileOutputStream = FileOutputStream(File(fileDstPath))
            val channelSrc = fileInputStream.channel
            val channelDst = fileOutputStream.channel
            channelSrc.transferTo(0, channelSrc.size(), channelDst)
            fileInputStream.close()
            fileOutputStream.close()
            callBack()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the path of an empty file with this name in the loveit folder of the external cache.
     * The folder is created when missing and any earlier file of that name is replaced, so each
     * send starts from zero-length files.
     */
    private fun createFile(fileName: String): String {
        val folderPath =
            requireActivity().externalCacheDir?.absolutePath + "/loveit/"
        File(folderPath).apply {
            if (!exists()) {
                mkdirs()
            }
        }
        val filePath = folderPath + fileName
        File(filePath).apply {
            if (exists()) {
                delete()
            }
            createNewFile()
            FileOutputStream(this).apply {
                flush()
                close()
            }
        }
        return filePath
    }

    /**
     * Creates both files on the io scheduler and delivers their paths to callBack on the main
     * thread, normal first, then latest. The observable emits once and never completes; an error
     * only hides the sending dialog, so the send stops there.
     */
    private fun createFiles(
        normalFileName: String,
        latestFileName: String,
        callBack: (List<String>) -> Unit
    ) {
        Observable.create<List<String>> { emitter ->
            val normalFilePath = createFile(normalFileName)
            val latestFilePath = createFile(latestFileName)
            emitter.onNext(listOf(normalFilePath, latestFilePath))
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<String>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(paths: List<String>) {
                    callBack(paths)
                }

                override fun onError(e: Throwable) {
                    hideSendingDialog()
                }

                override fun onComplete() {
                }
            })


    }

    /**
     * Renders the editor twice and calls callBack once, when the second save reports back. Paths
     * are added in the order the saves finish.
     */
    private fun createImages(
        normalFilePath: String,
        latestFilePath: String,
        isPremium: Boolean,
        timeStamp: Long,
        callBack: (List<String>) -> Unit
    ) {
        val paths = arrayListOf<String>()
        createImage(normalFilePath, isPremium, timeStamp) { pathFile ->
            paths.add(pathFile)
            if (paths.size == 2) {
                callBack(paths)
            }
        }
        createImage(latestFilePath, isPremium, timeStamp) { pathFile ->
            paths.add(pathFile)
            if (paths.size == 2) {
                callBack(paths)
            }
        }
    }

    /**
     * Saves the editor to filePath with a target size set by premium state and by whether the path
     * contains the timestamp. Premium uses 700 for the timestamped file and 1200 for the other at
     * quality 100; otherwise 350 and 500 at quality 80. E.g. a standard save to U_T.jpeg with
     * timestamp T uses 350.
     */
    private fun createImage(
        filePath: String,
        isPremium: Boolean,
        timeStamp: Long,
        callBack: (String) -> Unit
    ) {
        val saveSettings =
            SaveSettings.Builder()
                .setClearViewsEnabled(false)
                .setTransparencyEnabled(false)
        if (isPremium) {
            if (filePath.contains(timeStamp.toString())) {
                saveSettings.setTargetSize(700)
            } else {
                saveSettings.setTargetSize(1200)
            }
            saveSettings.setCompressQuality(100)
        } else {
            if (filePath.contains(timeStamp.toString())) {
                saveSettings.setTargetSize(350)
            } else {
                saveSettings.setTargetSize(500)
            }
            saveSettings.setCompressQuality(80)
        }
        // Below Q without write permission the save is skipped and callBack is never called.
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            != PackageManager.PERMISSION_GRANTED
            &&
            (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
        ) return

        mPhotoEditor?.saveAsFile(
            filePath,
            saveSettings.build(),
            object : PhotoEditor.OnSaveListener {
                override fun onSuccess(imagePath: String) {
                    // The path is passed on only while the fragment is still attached.
                    checkIfFragmentAttached {
                        callBack(imagePath)
                    }

                }

                // A failed save closes the sending dialog and leaves the screen if it is visible.
                override fun onFailure(exception: Exception) {
                    hideSendingDialog()
                    if (isVisible) {
                        goBack()
                    }
                }
            })
    }

    /**
     * Lowers every tool icon except the selected one by a third of its own height, leaving the
     * selected one raised. Each move is posted 600 ms later and reads the height inside the posted
     * block, since a view's height is 0 until it has been laid out.
     */
    private fun initBrushes() {
        viewbinding?.run {
            if (currentBrush == viewDraw.ivMarker) {
                viewDraw.ivPen.postDelayed({
                    viewDraw.ivPen.animate().translationY((viewDraw.ivPen.height / 3).toFloat())
                }, 600)
                viewDraw.ivPencil.postDelayed({
                    viewDraw.ivPencil.animate()
                        .translationY((viewDraw.ivPencil.height / 3).toFloat())
                }, 600)
                viewDraw.ivEraser.postDelayed({
                    viewDraw.ivEraser.animate()
                        .translationY((viewDraw.ivEraser.height / 3).toFloat())
                }, 600)
            } else if (currentBrush == viewDraw.ivPen) {
                viewDraw.ivMarker.postDelayed({
                    viewDraw.ivMarker.animate()
                        .translationY((viewDraw.ivMarker.height / 3).toFloat())
                }, 600)
                viewDraw.ivPencil.postDelayed({
                    viewDraw.ivPencil.animate()
                        .translationY((viewDraw.ivPencil.height / 3).toFloat())
                }, 600)
                viewDraw.ivEraser.postDelayed({
                    viewDraw.ivEraser.animate()
                        .translationY((viewDraw.ivEraser.height / 3).toFloat())
                }, 600)
            } else if (currentBrush == viewDraw.ivPencil) {
                viewDraw.ivMarker.postDelayed({
                    viewDraw.ivMarker.animate()
                        .translationY((viewDraw.ivMarker.height / 3).toFloat())
                }, 600)
                viewDraw.ivPen.postDelayed({
                    viewDraw.ivPen.animate().translationY((viewDraw.ivPen.height / 3).toFloat())
                }, 600)
                viewDraw.ivEraser.postDelayed({
                    viewDraw.ivEraser.animate()
                        .translationY((viewDraw.ivEraser.height / 3).toFloat())
                }, 600)
            } else {
                viewDraw.ivMarker.postDelayed({
                    viewDraw.ivMarker.animate()
                        .translationY((viewDraw.ivMarker.height / 3).toFloat())
                }, 600)
                viewDraw.ivPencil.postDelayed({
                    viewDraw.ivPencil.animate()
                        .translationY((viewDraw.ivPencil.height / 3).toFloat())
                }, 600)
                viewDraw.ivPen.postDelayed({
                    viewDraw.ivPen.animate().translationY((viewDraw.ivPen.height / 3).toFloat())
                }, 600)
            }
        }
    }

    /**
     * Turns on drawing mode and sets the editor brush for the tapped tool from a new
     * BrushesRepository. On a tool's first use its default size is stored in sizeTools; later the
     * stored size replaces the default, and the fallback is used only if the stored value is null.
     * The size tooltip is reset to that size. Any other view sets no brush but still leaves
     * drawing mode on.
     */
    private fun draw(view: View) {
        mPhotoEditor?.setBrushDrawingMode(true)
        val brushRepo = BrushesRepository(resources)
        viewbinding?.run {
            val currentBrush = when (view) {
                viewDraw.ivPen -> {
                    brushRepo.get(Brush.Pen).apply {
                        if (!sizeTools.containsKey(view.id)) {
                            sizeTools[view.id] = this.size
                        } else {
                            this.size = sizeTools[view.id] ?: 0.1f
                        }
                        tooltipWindow?.initLayout(this.size)
                    }
                }

                viewDraw.ivMarker -> {
                    brushRepo.get(Brush.Marker).apply {
                        if (!sizeTools.containsKey(view.id)) {
                            sizeTools[view.id] = this.size
                        } else {
                            this.size = sizeTools[view.id] ?: 0.2f
                        }
                        tooltipWindow?.initLayout(this.size)
                    }
                }

                viewDraw.ivPencil -> {
                    brushRepo.get(Brush.Pencil).apply {
                        if (!sizeTools.containsKey(view.id)) {
                            sizeTools[view.id] = this.size
                        } else {
                            this.size = sizeTools[view.id] ?: 0.1f
                        }
                        tooltipWindow?.initLayout(this.size)
                    }
                }

                viewDraw.ivEraser -> {
                    brushRepo.get(Brush.HardEraser).apply {
                        if (!sizeTools.containsKey(view.id)) {
                            sizeTools[view.id] = this.size
                        } else {
                            this.size = sizeTools[view.id] ?: 0.15f
                        }
                        tooltipWindow?.initLayout(this.size)
                    }
                }

                else -> {
                    null
                }
            }
            currentBrush?.let {
                mPhotoEditor?.setBrush(it)
            }
        }
    }

    /**
     * Makes view the selected tool: it remembers the previous one, applies the stored colour to
     * the editor and the swatch, raises the new icon and lowers the previous one if it changed.
     * Nothing happens while currentBrush is null, which setupView avoids by defaulting to the pen.
     */
    private fun selectBrush(view: View) {
        viewbinding?.run {
            currentBrush?.let {
                previousBrush = currentBrush
                currentBrush = view
                if (!colorTools.containsKey(view.id)) {
                    colorTools[view.id] =
                        ContextCompat.getColor(requireContext(), R.color.black)
                }
                // The eraser's stored colour is forced to white and the colour picker is made
                // non-clickable; the editor brush colour is not changed for it here.
                if (view == viewDraw.ivEraser) {
                    colorTools[view.id] =
                        ContextCompat.getColor(requireContext(), R.color.white)
                    viewDraw.ivColorPicker.isClickable = false
                } else {
                    colorTools[view.id]?.let { colorCode ->
                        mPhotoEditor?.setBrushColor(colorCode)
                    }
                    viewDraw.ivColorPicker.isClickable = true
                }
                colorTools[view.id]?.let { color ->
                    val gradientDrawable = viewDraw.vColorPicker.background as GradientDrawable
                    gradientDrawable.setColor(color)
                }
                view.animate().translationY(0f).setInterpolator(AccelerateInterpolator())
                    .setDuration(300)
                // Re-selecting the same tool leaves previousBrush equal to it, so no icon is
                // lowered.
                if (currentBrush != previousBrush) {
                    previousBrush?.let {
                        it.animate().translationY((it.height / 3).toFloat())
                            .setInterpolator(AccelerateInterpolator())
                            .setDuration(300)
                    }
                }
            }
        }
    }

    /**
     * Decodes the uri with createSingleReadBitmap and shows it as the editor's image source with
     * its colour filter cleared, then counts the change toward the direct store prompt. A decoding
     * error only hides the loading state.
     */
    private fun displayBackgroundFromUri(uri: Uri) {
        showLoading()
        createSingleReadBitmap(requireContext(), uri).subscribeBy(onError = {
            hideLoading()
        }, onSuccess = {
            viewbinding?.run {
                photoEditor?.imageSource?.setImageBitmap(it)
                photoEditor?.imageSource?.setColorFilter(0)
                hideLoading()
                var countBackground =
                    pref.getInt("TIME_TO_SHOW_DIRECT_STORE", 0)
                countBackground++
                pref.setInt("TIME_TO_SHOW_DIRECT_STORE", countBackground)
                startDirectStore()
            }
        })
    }

    /**
     * Decodes the uri and adds it to the editor as an image graphic, sharing the
     * TIME_TO_SHOW_DIRECT_STORE counter with background changes.
     */
    private fun addImage(uri: Uri) {
        showLoading()
        createSingleReadBitmap(requireContext(), uri).subscribeBy(onError = {
            hideLoading()
        }, onSuccess = {
            viewbinding?.run {
                mPhotoEditor?.addImage(it)
                hideLoading()
                var countImage =
                    pref.getInt(
                        "TIME_TO_SHOW_DIRECT_STORE",
                        0
                    )
                countImage++
                pref.setInt("TIME_TO_SHOW_DIRECT_STORE", countImage)
                startDirectStore()
            }
        })
    }

    /**
     * Opens the direct store for non-premium users when the counter minus one equals the remote
     * threshold, then resets the counter. E.g. with threshold 3, the fourth addition raises the
     * counter to 4, current is 3, the store opens and counting starts again from 0. A threshold
     * that is not an Int never opens it.
     */
    fun startDirectStore() {
        val current =
            pref.getInt(
                "TIME_TO_SHOW_DIRECT_STORE",
                0
            ) - 1
        val modValue = RemoteConfigValues.SHOW_DIRECT_STORE_THRESHOLD.second
        if ((modValue is Int) && current == modValue && pref.getBoolean("HAS_PREMIUM", false).not()) {
            pref.setInt("TIME_TO_SHOW_DIRECT_STORE", 0)
            startDirectStoreActivity(
                requireActivity(),
                "addstickerimage"
            )
        }
    }

    /**
     * Shows a full-screen, transparent sending dialog that cannot be cancelled by the user. The
     * Dialog instance is reused while it exists, but a new layout is inflated on each call.
     */
    private fun showSendingDialog() {
        val layout =
            LayoutInflater.from(requireContext())
                .inflate(R.layout.dialog_sending_note, null, true)
        if (dialog == null) {
            dialog = Dialog(requireContext())
        }
        dialog?.run {
            setContentView(layout)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        dialog?.show()
    }

    /**
     * Clearing the reference makes the next showSendingDialog build a new Dialog.
     */
    fun hideSendingDialog() {
        dialog?.dismiss()
        dialog = null
    }

    /**
     * On Q and later only read access is checked; below Q both write and read access must be
     * granted.
     */
    fun checkStoragePermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            checkPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
        } else {
            checkPermissions(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
    }

    /**
     * True only while the fragment is added, is not being removed or detached, and has both an
     * activity and a view.
     */
    private fun isSafe(): Boolean = !isRemoving && activity != null && !isDetached && isAdded && view != null
}
