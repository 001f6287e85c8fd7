package com.solrilin.notetogether.ui.editnote

import android.Manifest
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.MediaStore
import android.text.format.DateUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.MutableLiveData
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.Slide
import androidx.transition.TransitionManager
import co.solvaza.library.extension.convert
import co.solvaza.library.extension.runOnNewThread
import co.solvaza.library.extension.showLog
import co.solvaza.library.managers.BaseEventTrackingManager
import co.solvaza.library.managers.RxBus
import co.solvaza.library.managers.RxBusListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.minimize.android.rxrecycleradapter.RxDataSource
import com.minimize.android.rxrecycleradapter.SimpleViewHolder
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.data.local.IStorage
import com.solrilin.notetogether.base_lib.data.local.entry.BackgroundTypeEnum
import com.solrilin.notetogether.base_lib.data.local.entry.DraftNoteEntity
import com.solrilin.notetogether.base_lib.data.local.entry.GraphicEntity
import com.solrilin.notetogether.base_lib.data.local.entry.UserInfo
import com.solrilin.notetogether.base_lib.data.model.FrameItem
import com.solrilin.notetogether.base_lib.data.model.FrameLockConfig
import com.solrilin.notetogether.base_lib.data.model.NoteToolConfig
import com.solrilin.notetogether.base_lib.data.model.NoteType
import com.solrilin.notetogether.base_lib.data.model.NotificationType
import com.solrilin.notetogether.base_lib.data.model.SendNoteRequest
import com.solrilin.notetogether.base_lib.data.model.SendNoteResponse
import com.solrilin.notetogether.base_lib.data.model.TemplateItem
import com.solrilin.notetogether.base_lib.data.model.TextConfig
import com.solrilin.notetogether.base_lib.data.model.ToolItem
import com.solrilin.notetogether.base_lib.data.model.Tools
import com.solrilin.notetogether.base_lib.data.model.UpdateSentNoteRequest
import com.solrilin.notetogether.base_lib.management.BackgroundColorEvent
import com.solrilin.notetogether.base_lib.management.BackgroundImageEvent
import com.solrilin.notetogether.base_lib.management.NoteAddImageEvent
import com.solrilin.notetogether.base_lib.management.NoteRedoEvent
import com.solrilin.notetogether.base_lib.management.NoteUndoEvent
import com.solrilin.notetogether.base_lib.management.PresentCameraEvent
import com.solrilin.notetogether.base_lib.management.PresentLocationEvent
import com.solrilin.notetogether.base_lib.management.PresentPaintEvent
import com.solrilin.notetogether.base_lib.management.PresentPhotoLibraryEvent
import com.solrilin.notetogether.base_lib.management.PresentStickerEvent
import com.solrilin.notetogether.base_lib.management.PresentTextEditorEvent
import com.solrilin.notetogether.base_lib.management.RemoteConfigValues
import com.solrilin.notetogether.base_lib.management.ScheduledSend
import com.solrilin.notetogether.base_lib.management.SendNoteEvent
import com.solrilin.notetogether.base_lib.utils.checkPermission
import com.solrilin.notetogether.base_lib.utils.checkPermissions
import com.solrilin.notetogether.base_lib.utils.gone
import com.solrilin.notetogether.base_lib.utils.hide
import com.solrilin.notetogether.base_lib.utils.setOnSingleClickListener
import com.solrilin.notetogether.base_lib.utils.show
import com.solrilin.notetogether.databinding.FragmentCreateMessageBinding
import com.solrilin.notetogether.databinding.ItemFrameBinding
import com.solrilin.notetogether.databinding.ItemToolsBinding
import com.solrilin.notetogether.extension.goBack
import com.solrilin.notetogether.extension.showInterstitialAd
import com.solrilin.notetogether.photoeditor.SaveSettings
import com.solrilin.notetogether.photoeditor.new_draw.Graphic
import com.solrilin.notetogether.photoeditor.new_draw.OnPhotoEditorListener
import com.solrilin.notetogether.photoeditor.new_draw.PhotoEditor
import com.solrilin.notetogether.photoeditor.new_draw.Sticker
import com.solrilin.notetogether.photoeditor.new_draw.ViewType
import com.solrilin.notetogether.photoeditor.new_draw.brushtool.data.Brush
import com.solrilin.notetogether.photoeditor.new_draw.brushtool.data.BrushesRepository
import com.solrilin.notetogether.photoeditor.new_draw.text.Text
import com.solrilin.notetogether.photoeditor.new_draw.text.TextStyleBuilder
import com.solrilin.notetogether.photoeditor.new_draw.text.TextStyleBuilder.TextStyle
import com.solrilin.notetogether.ui.custom_view.SpacingItemDecorator
import com.solrilin.notetogether.ui.custom_view.TooltipWindow
import com.solrilin.notetogether.ui.custom_view.VerticalSpaceItemDecoration
import com.solrilin.notetogether.ui.dialog.ConfirmHdPhotoDialog
import com.solrilin.notetogether.ui.dialog.ConfirmSaveDraftDialog
import com.solrilin.notetogether.ui.dialog.ConfirmSendNoteDialog
import com.solrilin.notetogether.ui.dialog.UserSelectionDialog
import com.solrilin.notetogether.ui.directstore.startDirectStoreActivity
import com.solrilin.notetogether.ui.location.LocationFragment
import com.solrilin.notetogether.ui.schedule.SetScheduleDialog
import com.solrilin.notetogether.viewmodel.DatabaseViewModel
import com.solrilin.notetogether.viewmodel.MessageViewModel
import com.solrilin.notetogether.viewmodel.ScheduleViewModel
import com.solrilin.notetogether.viewmodel.UserViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Composer screen built on ImageNoteFragment with the create-message binding; it holds the whole
 * editing session as mutable fields that the listeners below read and update.
 */
class NewNoteFragment :
    ImageNoteFragment<FragmentCreateMessageBinding>(FragmentCreateMessageBinding::class.java) {

    /**
     * Fragment-scoped message view model; sendMessage and isSendMessageSuccessfully form the
     * immediate-send path.
     */
    public override val viewModel: MessageViewModel by viewModel()
    /**
     * Shared with the host activity; used after a successful send to push notifications to
     * recipients and to ask for a rating.
     */
    private val userViewModel: UserViewModel by sharedViewModel()
    /**
     * Handles notes with a scheduledTime through createScheduleNote and
     * createScheduledNoteResponse.
     */
    private val scheduleViewModel: ScheduleViewModel by viewModel()
    /**
     * Local store for the draft note and its text and sticker graphics; every draft save, restore
     * and cleanup goes through it.
     */
    val databaseViewModel: DatabaseViewModel by viewModel()
    /**
     * Key-value storage read for the sender id, user info JSON, the premium flag, frame state and
     * several counters.
     */
    val pref: IStorage by inject()
    /**
     * Brush size popup, created in setupView; its size callback changes the editor's current brush
     * and records the value in sizeTools under the selected brush button's id.
     */
    private lateinit var tooltipWindow: TooltipWindow

    /**
     * Last tool passed to onItemMenuClick; DRAW until a tool is picked.
     */
    private var currentTool: Tools = Tools.DRAW
    lateinit var rxItemDataSource: RxDataSource<ItemToolsBinding, ToolItem>
    lateinit var rxTemplateItemDataSource: RxDataSource<ItemFrameBinding, TemplateItem>
    /**
     * Nullable, so the frame purchase result can run before setupView binds the frame list without
     * failing.
     */
    private var rxFrameItemDataSource: RxDataSource<ItemFrameBinding, FrameItem>? = null
    /**
     * Ids of frames marked new that the user has already applied; stored as a JSON list under
     * SELECTED_NEW_FRAME so the New badge stays hidden for them.
     */
    private var selectedNewFrame: ArrayList<String>? = null
    /**
     * Sender id read in onCreate; while it is empty every SendNoteRequest is only counted, never
     * sent.
     */
    private var userUid: String = ""
    /**
     * From the isFromHome argument; when false, a finished send pops the back stack twice instead
     * of once.
     */
    private var isFromHome = true
    /**
     * Number of recipient groups handled so far, whether sent, skipped or counted on arrival;
     * reaching receivedList.size ends the sending flow.
     */
    private var sentCount = AtomicInteger(0)
    lateinit var resultDirectStoreLauncher: ActivityResultLauncher<Intent>
    private lateinit var resultCameraLauncher: ActivityResultLauncher<Intent>
    lateinit var resultBuyFromFrameLauncher: ActivityResultLauncher<Intent>
    private lateinit var resultGalleryLauncher: ActivityResultLauncher<String>
    /**
     * Created in setupView on the photoEditor view; any tool action that runs before setupView
     * would touch it uninitialized.
     */
    lateinit var mPhotoEditor: PhotoEditor
    var toolItems: List<ToolItem> = arrayListOf()
    var frameItems = arrayListOf<FrameItem>()
    var templateItems = arrayListOf<TemplateItem>()
    /**
     * Brush button id to color; a button gets black the first time it is selected, and the eraser
     * is always rewritten to white.
     */
    var colorTools = hashMapOf<Int, Int>()
    /**
     * Brush button id to stroke size; filled from the brush defaults on first use and updated by
     * the size popup.
     */
    private var sizeTools = hashMapOf<Int, Float>()
    /**
     * Sending progress dialog; showSendingDialog reuses it while it exists and hideSendingDialog
     * dismisses it and clears the field.
     */
    private var dialog: Dialog? = null
    /**
     * Send time in seconds, set by sendNote; it names the latest-note file and is matched against
     * incoming request urls.
     */
    private var createdTime: Long = 0
    /**
     * Zero means send now; any other value makes requests go to the schedule view model and
     * responses count as scheduled. The send button resets it to zero.
     */
    var scheduledTime: Long = 0
    /**
     * Index of the highlighted tool; FILL moves it back to prevToolIndex when its picker closes.
     */
    var curToolIndex = 0
    var prevToolIndex = 0
    /**
     * Current and previous indices into templateItems, used to move the selected border between
     * template cells.
     */
    var curTemplateIndex = 0
    var prevTemplateIndex: Int = 0
    /**
     * Index of the frame cell last tapped; selectFrame and its asynchronous load read it.
     */
    var curFrameIndex = 0
    /**
     * While true, gallery and camera results are treated as a reference template instead of a
     * background.
     */
    var isAddTemplate = false
    /**
     * Set by the IMAGE tool so the gallery result is added as an image graphic; it takes priority
     * over isAddTemplate and is cleared by the media panel's gallery button.
     */
    private var isAddImage = false
    /**
     * When true, the Reference button clears the template overlay instead of opening the template
     * list.
     */
    var isSelectedTemplate = false
    private var prevFrameIndex = 0
    /**
     * When true, the next tap on a locked frame takes the unlocked branch once and the flag is
     * cleared.
     */
    var isWatchedAds = false
    /**
     * From the isLoadDraft argument; when true the latest stored draft is restored and no new
     * draft is created.
     */
    private var isLoadDraft = false
    /**
     * Recipients of the current send; its size is the target that sentCount must reach.
     */
    var receivedList = arrayListOf<UserInfo>()
    /**
     * Draft being edited; a new one gets the current time in milliseconds as noteId and is stored
     * only when the first change is saved.
     */
    var newDraftNote: DraftNoteEntity? = null
    /**
     * Url argument; when non-empty the canvas starts from that remote image and the draft-saving
     * callbacks do nothing.
     */
    private var contentUrl = ""
    /**
     * All drafts loaded once in getDraftNote; the save-draft dialog deletes its first entry.
     */
    private var draftNotes: List<DraftNoteEntity>? = null
    private var userInfo: UserInfo? = null
    /**
     * Content uri of the file the camera app writes into; read back by the camera result.
     */
    private var bmpUri: Uri? = null
    /**
     * Graphic whose live style and transform are copied into the entity delivered by
     * getGraphicEvent.
     */
    private var graphicData: Graphic? = null
    /**
     * Selected brush button; null until DRAW is opened, when it defaults to the pen.
     */
    private var currentBrush: View? = null
    /**
     * Brush button that was selected before currentBrush, lowered again when the selection
     * changes.
     */
    private lateinit var previousBrush: View
    /**
     * Last fill color; the FILL picker opens with it.
     */
    private var currentBackgroundColor = 0
    /**
     * Makes the zoom hint timer start only on the first setupView of this fragment instance.
     */
    private var isStartedZoomGuide = false
    /**
     * Created in onCreate and cancelled and cleared in onDestroyView.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set to true after each successful canvas export in createImage.
     */
    private val isSaveImage = MutableLiveData<Boolean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Gson fills UserInfo from the stored JSON; its displayName becomes the notification title
        // in sendNoteResponse.
        userUid = pref.getString("senderID")
        userInfo = Gson().fromJson(pref.getString("userInfo"), UserInfo::class.java)
        // Hides the zoom button once the timer runs out
        countDownTimer = object : CountDownTimer(1500, 1000) {
            // Only the end of the timer matters, so ticks are ignored; it finishes about 1.5
            // seconds after start.
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                viewbinding?.btnZoom?.hide()
            }
        }
    }

    /**
     * Result launchers are registered while the fragment is constructed, since AndroidX requires
     * registerForActivityResult before the fragment is created.
     */
    init {
        // The uri is null when the picker is cancelled. Otherwise the flags pick the handler in
        // this order: isAddImage adds an image graphic, then isAddTemplate loads a template, else
        // the image becomes the background.
        resultGalleryLauncher =
            registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
                if (uri == null) {
                    return@registerForActivityResult
                }
                when {
                    isAddImage -> onCropImage(uri)
                    isAddTemplate -> onCropTemplateFromGallery(uri)
                    else -> onCropBackgroundFromGallery(uri)
                }
            }
        // The camera writes the photo into the file behind bmpUri, so only RESULT_OK with a uri
        // set is handled; isAddTemplate chooses template over background.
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
        // A successful purchase sends the note at once in HD.
        resultDirectStoreLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    sendNote(true)
                }
            }
        // After a purchase every frame is unlocked in memory and the frame list is rebound; the
        // template list also launches it but only frames are changed here.
        resultBuyFromFrameLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    frameItems.forEach {
                        it.isLocked = false
                    }
                    rxFrameItemDataSource?.updateDataSet(frameItems)
                    rxFrameItemDataSource?.updateAdapter()
                }
            }
    }

    /**
     * Every requested permission must be granted to open the location picker; a single denial does
     * nothing.
     */
    private val requestLocationPermissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            var granted = true
            result.entries.forEach {
                if (it.value == false) granted = false
            }
            if (granted) {
                startLocationFragment()
            }
        }

    /**
     * Used on Android 10 and later, where only the camera permission is requested before taking a
     * photo.
     */
    private val requestCameraPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                dispatchTakePictureIntent()
            }
        }

    /**
     * Used below Android 10, where camera and both storage permissions must all be granted before
     * taking a photo.
     */
    private val requestCameraStoragePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            var granted = true
            result.entries.forEach {
                if (it.value == false) granted = false
            }
            if (granted) {
                dispatchTakePictureIntent()
            }
        }

    /**
     * Asks for several permissions and opens the send confirmation only when all were granted.
     */
    val requestMultiplePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            var granted = true
            result.entries.forEach {
                if (it.value == false) granted = false
            }
            if (granted) {
                confirmSendNote()
            }
        }


    /**
     * Reads the arguments, builds the tool, frame and template lists, then creates the editor and
     * binds every button and list to them.
     */
    override fun setupView(savedInstanceState: Bundle?) {
        arguments?.let {
            // The defaults cover a missing argument: open from home, no remote url, no draft
            // restore.
            isFromHome = it.getBoolean("isFromHome", true)
            contentUrl = it.getString("url", "")
            isLoadDraft = it.getBoolean("isLoadDraft", false)
        }

        // The lists must exist before the RxDataSource instances below, which take these lists as
        // their data.
        initListItemTools()
        initFrames()
        initTemplates()

        // All view setup is skipped when no binding exists.
        if (viewbinding != null) {
            val viewBinding: FragmentCreateMessageBinding = viewbinding!!
            tooltipWindow = TooltipWindow(requireContext(), object :
                TooltipWindow.OnSizeChange {

                // Changes only the editor's active brush and remembers the size for the selected
                // button, so draw can reapply it later.
                override fun onSizeChange(size: Float) {
                    mPhotoEditor?.currentBrush?.let { brush ->
                        brush.setSize(size)
                        currentBrush?.let {
                            sizeTools[it.id] = size
                        }
                    }
                }
            })
            // The zoom button is hidden by the timer about 1.5 seconds after the first setup.
            if (!isStartedZoomGuide) {
                isStartedZoomGuide = true
                countDownTimer?.start()
            }

            // Text can be resized with pinch gestures, and btnDeleted is passed as the editor's
            // delete view.
            mPhotoEditor = PhotoEditor.Builder(requireActivity() as AppCompatActivity, viewBinding.photoEditor).setPinchTextScalable(true).setDeleteView(viewBinding.btnDeleted).build()
            mPhotoEditor?.setOnPhotoEditorListener(object : OnPhotoEditorListener {
                // Opens the text editor filled from the graphic's style map, with fallbacks of
                // background 0, size 0f and the default font; the casts require the map to hold
                // Int, Float and String values for those keys.
                override fun onEditTextChangeListener(
                    graphic: Graphic,
                    text: String?,
                    colorCode: Int,
                    styleBuilder: TextStyleBuilder?,
                    align: Int
                ) {
                    val textEditorFragment =
                        TextEditorFragment.show(
                            requireActivity() as AppCompatActivity,
                            TextConfig(
                                colorCode,
                                (styleBuilder?.values?.get(TextStyle.BACKGROUND) ?: 0) as Int,
                                text.toString(), (styleBuilder?.values?.get(TextStyle.SIZE) ?: 0f) as Float,
                                (styleBuilder?.values?.get(TextStyle.FONT_FAMILY_BY_NAME)
                                    ?: "sofia_sans_bold.ttf") as String,
                                align
                            )
                        )
                    // The edited result goes to TextEditListener together with the old style,
                    // alignment and the graphic being changed.
                    textEditorFragment.setOnTextEditorListener(
                        TextEditListener(
                            styleBuilder,
                            align,
                            this@NewNoteFragment,
                            graphic
                        )
                    )
                }

                override fun onStartViewChangeListener(viewType: ViewType) {}

                // For a local note the whole drawing layer is exported and saved as the DRAWING
                // file of the draft whenever a view change stops.
                override fun onStopViewChangeListener(viewType: ViewType?) {
                    if (contentUrl.isEmpty()) {
                        mPhotoEditor?.exportDrawingToBitmap()?.let {
                            saveNote(it, BackgroundTypeEnum.DRAWING)
                        }
                    }
                }

                // For a local note the draft row is added first if missing, then the graphic's row
                // is replaced by deleting and re-adding it.
                override fun onAttributeViewChangeListener(graphic: Graphic?) {
                    if (contentUrl.isEmpty()) {
                        newDraftNote?.let { newNote ->
                            if (!databaseViewModel.isExistNote(newNote.noteId)) {
                                databaseViewModel.addNote(newNote, true)
                            }
                            when (graphic?.viewType) {
                                ViewType.Text -> {
                                    // Text colors fall back to black and white and the font to the
                                    // default file name; position is the root view's x and y cut
                                    // to Int, and only scaleX is stored as scale.
                                    val text = graphic as Text

                                    if (databaseViewModel.isExistGraphic(graphic.id)) {
                                        graphic.id.let { databaseViewModel.deleteGraphic(it) }
                                    }
                                    databaseViewModel.addGraphic(
                                        GraphicEntity(
                                            graphicId = text.id,
                                            noteId = newNote.noteId,
                                            text = text.text,
                                            textColor = (text.styleBuilder?.values?.get(TextStyle.COLOR) ?: Color.BLACK) as Int,
                                            backgroundColor = (text.styleBuilder?.values?.get(TextStyle.BACKGROUND) ?: Color.WHITE) as Int,
                                            font = (text.styleBuilder?.values?.get(TextStyle.FONT_FAMILY_BY_NAME) ?: "sofia_sans_bold.ttf") as String,
                                            size = (text.styleBuilder?.values?.get(TextStyle.SIZE) ?: 0f) as Float,
                                            x = text.rootView.x.toInt(),
                                            y = text.rootView.y.toInt(),
                                            scale = text.rootView.scaleX,
                                            rotation = text.rootView.rotation
                                        )
                                    )
                                }
                                ViewType.Sticker -> {
                                    // The sticker bitmap is written to a PNG first; the graphic
                                    // row is added only in the save callback, with the file path
                                    // as its source.
                                    val sticker = graphic as Sticker

                                    if (databaseViewModel.isExistGraphic(graphic.id)) {
                                        databaseViewModel.deleteGraphic(graphic.id)
                                    }

                                    sticker.bitmap?.let {
                                        saveImage(it, graphic.id.toString()) { imagePath ->
                                            databaseViewModel.addGraphic(
                                                GraphicEntity(
                                                    graphicId = sticker.id,
                                                    noteId = newNote.noteId,
                                                    source = imagePath,
                                                    text = "",
                                                    textColor = Color.BLACK,
                                                    font = "sofia_sans_bold.ttf",
                                                    size = 0f,
                                                    x = sticker.rootView.x.toInt(),
                                                    y = sticker.rootView.y.toInt(),
                                                    scale = sticker.rootView.scaleX,
                                                    rotation = sticker.rootView.rotation
                                                )
                                            )
                                        }
                                    }
                                }
                                else -> {
                                }
                            }
                        }
                    } else {
                        // For a remote note there is nothing to store, so only the loading
                        // indicator is hidden.
                        hideLoading()
                    }
                }

                override fun onAddViewListener(viewType: ViewType, numberOfAddedViews: Int) {}

                // Removing a text or sticker deletes its graphic row by id for local notes; other
                // view types are ignored.
                override fun onRemoveViewListener(graphic: Graphic?) {
                    if (contentUrl.isEmpty()) {
                        graphic?.let { newGraphic ->
                            when (newGraphic.viewType) {
                                ViewType.Text -> {
                                    val text = newGraphic as Text
                                    databaseViewModel.deleteGraphic(text.id)
                                }
                                ViewType.Sticker -> {
                                    val sticker = newGraphic as Sticker
                                    databaseViewModel.deleteGraphic(sticker.id)
                                }
                                else -> {
                                }
                            }
                        }
                    }
                }

                override fun onTouchSourceImage(event: MotionEvent) {}

                // The reference template follows the drawing's rotation and scale so it stays
                // aligned while the user zooms.
                override fun rotationDrawing(rotation: Float) {
                    viewBinding.photoEditor.rotateSuggestTemplate(rotation)
                }

                override fun scaleDrawing(scale: Float) {
                    viewBinding.photoEditor.scaleSuggestTemplate(scale)
                }

                // A reset puts the template back to rotation 0 and scale 1 before the editor
                // resets its own transform.
                override fun onResetDrawing() {
                    viewBinding.photoEditor.rotateSuggestTemplate(0f)
                    viewBinding.photoEditor.scaleSuggestTemplate(1f)
                    mPhotoEditor?.resetTransform()
                }
            })

            (viewBinding.viewDraw.vColorPicker.background as GradientDrawable).setColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.black
                )
            )

            // Toolbar with send, close and schedule actions.
            with(viewBinding.layoutToolbar) {
                rootView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.layout_background_color_ver_2))
                btnSend.show()
                // Clears scheduledTime so an earlier schedule choice does not carry into an
                // immediate send, then asks for recipients.
                btnSend.setOnSingleClickListener {
                    scheduledTime = 0L

                    val dialog = UserSelectionDialog.newInstance(true).also {
                        it.onResponse = UserSelectionHandler(this@NewNoteFragment)
                    }
                    // The tag lookup keeps a second selection dialog from opening on top of one
                    // already shown.
                    if (childFragmentManager.findFragmentByTag("UserSelectionDialog") == null) {
                        dialog.show(childFragmentManager, "UserSelectionDialog")
                    }
                }

                // Quit event
                btnClose.show()
                // Shows an interstitial ad, then runs the same exit flow as the back button.
                btnClose.setOnSingleClickListener {
                    activity?.showInterstitialAd()
                    handleOnExit()
                }

                // set up the listeners
                ivSchedule.show()
                // The schedule dialog starts at the current time and its choice goes to
                // ScheduleSelectionHandler.
                ivSchedule.setOnSingleClickListener {
                    BaseEventTrackingManager.getInstance()?.logEvent(ScheduledSend("tap"))
                    val dialog =
                        SetScheduleDialog.newInstance(System.currentTimeMillis()).apply {
                            onScheduleResponse = ScheduleSelectionHandler(this@NewNoteFragment)
                        }
                    if (childFragmentManager.findFragmentByTag("SetScheduleDialog") == null) {
                        dialog.show(childFragmentManager, "SetScheduleDialog")
                    }
                }
            }

            // Undo and redo are delegated to the editor's own history.
            viewBinding.viewDone.btnUndo.setOnSingleClickListener {
                BaseEventTrackingManager.getInstance()?.logEvent(NoteUndoEvent())
                mPhotoEditor?.undo()
            }
            viewBinding.viewDone.btnRedo.setOnSingleClickListener {
                BaseEventTrackingManager.getInstance()?.logEvent(NoteRedoEvent())
                mPhotoEditor?.redo()
            }
            // OK to finish drawing
            viewBinding.viewDone.btnDone.setOnSingleClickListener(ViewToggleAction(this@NewNoteFragment, viewBinding))
            // With no template chosen, index 0 is cleared as both current and previous selection,
            // undo, redo and Reference are hidden, drawing mode is turned off and the template
            // list replaces the draw panel. Index 0 always exists because initTemplates adds the
            // Camera entry first.
            viewBinding.viewDone.btnReference.setOnSingleClickListener{
                if (!isSelectedTemplate) {
                    prevTemplateIndex = 0
                    curTemplateIndex = 0
                    templateItems[curTemplateIndex].isSelected = false
                    templateItems[prevTemplateIndex].isSelected = false
                    rxTemplateItemDataSource?.updateAdapter()

                    viewBinding.viewDone.tvTemplateDescription.show()
                    viewBinding.viewDone.btnUndo.gone()
                    viewBinding.viewDone.btnReference.gone()
                    viewBinding.viewDone.btnRedo.gone()
                    mPhotoEditor?.setBrushDrawingMode(false)
                    toggleView(viewBinding.rvSuggestTemplate, true)
                    toggleView(viewBinding.viewDraw.root, false)
                } else {
                    // With a template chosen, the overlay becomes a transparent drawable and the
                    // button returns to its unselected look, so the next tap opens the list again.
                    viewBinding.photoEditor.mImgTemplate.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.bg_transparent_rounded_6
                        )
                    )
                    isSelectedTemplate = false
                    viewBinding.viewDone.btnReference.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.bg_both_white_rounded_8_stroke_1
                        )
                    viewBinding.viewDone.btnReference.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.text_color
                        )
                    )
                    viewBinding.viewDone.btnReference.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_file,
                        0,
                        0,
                        0
                    )
                }
            }

            // Tapping the brush that is already selected also opens its size popup. draw sets the
            // brush configuration before selectBrush applies the stored color, and all four brush
            // buttons follow this same order.
            viewBinding.viewDraw.ivPen.setOnSingleClickListener {
                if (currentBrush == it) {
                    if(!(tooltipWindow.isTooltipShown())) {
                        tooltipWindow.showToolTip(it)
                    }
                }
                draw(it)
                selectBrush(it)
            }

            viewBinding.viewDraw.ivMarker.setOnSingleClickListener {
                if (currentBrush == it) {
                    if(!(tooltipWindow.isTooltipShown())) {
                        tooltipWindow.showToolTip(it)
                    }
                }
                draw(it)
                selectBrush(it)
            }

            viewBinding.viewDraw.ivPencil.setOnSingleClickListener {
                if (currentBrush == it) {
                    if(!(tooltipWindow.isTooltipShown())) {
                        tooltipWindow.showToolTip(it)
                    }
                }
                draw(it)
                selectBrush(it)
            }

            viewBinding.viewDraw.ivEraser.setOnSingleClickListener {
                if (currentBrush == it) {
                    if(!(tooltipWindow.isTooltipShown())) {
                        tooltipWindow.showToolTip(it)
                    }
                }
                draw(it)
                selectBrush(it)
            }

            // Clears isAddImage so the gallery result sets a background, or a template while
            // isAddTemplate is set.
            viewBinding.viewMedia.tvGallery.setOnSingleClickListener {
                isAddImage = false
                BaseEventTrackingManager.getInstance()?.logEvent(PresentPhotoLibraryEvent())
                resultGalleryLauncher.launch("image/*")
            }
            // From Android 10 the camera permission alone is enough. For example, on Android 9
            // with camera granted but storage not, the camera, write and read permissions are all
            // requested.
            viewBinding.viewMedia.tvCamera.setOnSingleClickListener {
                val needCameraPermission = checkPermission(
                    requireContext(),
                    Manifest.permission.CAMERA
                )
                val needStoragePermission = checkStoragePermission()
                if (needCameraPermission && (needStoragePermission || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)) {
                    dispatchTakePictureIntent()
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        requestCameraPermission.launch(Manifest.permission.CAMERA)
                    } else {
                        requestCameraStoragePermissionLauncher.launch(
                            arrayOf(
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            )
                        )
                    }
                }
            }

            // The selected brush gets black if it has no color yet; the picker opens with that
            // color and ColorSelectionListener receives the choice.
            viewBinding.viewDraw.ivColorPicker.setOnSingleClickListener {
                currentBrush?.let {
                    if (!colorTools.containsKey(it.id)) {
                        colorTools[it.id] = ContextCompat.getColor(requireContext(), R.color.black)
                    }
                    ColorPickerFragment.show(
                        requireActivity() as AppCompatActivity,
                        colorTools[it.id]!!
                    ).setOnColorSelection(ColorSelectionListener(this, it, viewBinding))
                }
            }

            // enable tools
            viewBinding.rvTools.layoutManager = GridLayoutManager(requireContext(), 4)
            // Four columns with equal side spacing, outer edges included.
            viewBinding.rvTools.addItemDecoration(
                SpacingItemDecorator(
                    spanCount = 4,
                    featureLeft = resources.getDimension(R.dimen._3sdp).toInt(),
                    featureRight = resources.getDimension(R.dimen._3sdp).toInt(),
                    includeEdge = true,
                )
            )
            viewBinding.rvTools.setHasFixedSize(true)

            // items
            rxItemDataSource =
                RxDataSource<ItemToolsBinding, ToolItem>(layout = R.layout.item_tools, data = toolItems).apply {
                    // Each bound cell shows the tool's title, top icon and lock badge, and a tap
                    // goes to ToolSelectionAction; stream errors go to StackTraceFiller.
                    bindRecyclerView(viewBinding.rvTools)?.subscribe(
                        { viewHolder ->
                            val viewDataBinding = viewHolder.viewDataBinding
                            if (viewDataBinding != null) {
                                val item = viewHolder.item
                                if (item != null) {
                                    // Show tools view
                                    viewDataBinding.tvTool.text = item.title
                                    viewDataBinding.tvTool.setCompoundDrawablesWithIntrinsicBounds(
                                        0,
                                        item.icon,
                                        0,
                                        0
                                    )
                                    viewDataBinding.tvTool.setTextColor(
                                        ContextCompat.getColor(
                                            requireActivity() as AppCompatActivity,
                                            R.color.color_text_tool
                                        )
                                    )
                                    viewDataBinding.tvTool.setBackgroundResource(R.drawable.bg_rounded_stroke_10)
                                    if (item.isLocked) {
                                        viewDataBinding.imgLocked.show()
                                    } else {
                                        viewDataBinding.imgLocked.hide()
                                    }
                                    // Manage data show
                                    viewDataBinding.tvTool.setOnSingleClickListener(
                                        ToolSelectionAction(this@NewNoteFragment, viewHolder, item)
                                    )
                                }
                            }
                        },
                        StackTraceFiller
                    )
                }

            // A new note gets a draft keyed by the current time in milliseconds; it is written to
            // the database only when the first change is saved.
            if (!isLoadDraft) {
                newDraftNote = DraftNoteEntity(
                    noteId = System.currentTimeMillis()
                )

                // A remote url is shown as the source image; draft saving stays off for this note
                // because contentUrl is non-empty.
                if (contentUrl.isNotEmpty()) {
                    Glide.with(requireContext())
                        .asBitmap()
                        .load(contentUrl)
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                viewbinding?.photoEditor?.imageSource?.setImageBitmap(resource)
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {}
                        })
                }
            }

            // Loads the stored drafts in every case, but restores the latest one only when
            // isLoadDraft is set.
            getDraftNote()

            viewBinding.rvFrame.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            // The spacing decoration is added only when the list has none yet.
            if (viewBinding.rvFrame.itemDecorationCount == 0) {
                viewBinding.rvFrame.addItemDecoration(
                    VerticalSpaceItemDecoration(resources.getDimension(R.dimen._10sdp).toInt(), false)
                )
            }
            viewBinding.rvFrame.setHasFixedSize(true)
            rxFrameItemDataSource =
                RxDataSource<ItemFrameBinding, FrameItem>(layout = R.layout.item_frame, data = frameItems).apply {
                    // Each frame cell is bound by bindingFrameView; frameItems is used as the data
                    // list.
                    bindRecyclerView(viewBinding.rvFrame)?.subscribe { viewHolder ->
                        bindingFrameView(viewHolder)
                    }
                }

            viewBinding.rvSuggestTemplate.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

            if (viewBinding.rvSuggestTemplate.itemDecorationCount == 0) {
                viewBinding.rvSuggestTemplate.addItemDecoration(
                    VerticalSpaceItemDecoration(resources.getDimension(R.dimen._10sdp).toInt(), false)
                )
            }
            viewBinding.rvSuggestTemplate.setHasFixedSize(true)
            rxTemplateItemDataSource =
                RxDataSource<ItemFrameBinding, TemplateItem>(layout = R.layout.item_frame, data = templateItems).apply {
                    // Each template cell is bound by bindingTemplateView; templateItems is used as
                    // the data list.
                    bindRecyclerView(viewBinding.rvSuggestTemplate)?.subscribe { viewHolder ->
                        bindingTemplateView(viewHolder)
                    }
                }
        }
    }

    override fun setupDataObserver() {
        super.setupDataObserver()

        // viewUUID keys this screen's disposables in RxBus.tracking; the container is created only
        // once per key.
        val listener = this as RxBusListener
        if (RxBus.tracking[listener.viewUUID] == null) {
            RxBus.tracking[listener.viewUUID] = CompositeDisposable()
        }
        showLog("Rxbus, New event listener: ${listener.viewUUID}")
        // Requests are taken on the main thread. A request is acted on only when its url contains
        // the active time stamp (scheduledTime when set, else createdTime) and its type is NORMAL;
        // other requests are ignored and not counted. For example, with createdTime 1234 and no
        // schedule, a url holding 1234 is sent.
        RxBus.tracking[listener.viewUUID]?.add(RxBus.publisher.ofType(SendNoteRequest::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { sendMessage ->
                if (userUid.isEmpty() || sendMessage.url.isEmpty()) {
                    // Nothing can be sent without a user or a URL; the request is still counted
                    sentCount.getAndIncrement()
                } else {
                    val currentTime = if (scheduledTime == 0L) createdTime else scheduledTime
                    if (sendMessage.url.contains(currentTime.toString()) &&
                        sendMessage.type == NoteType.NORMAL
                    ) {
                        sentCount.getAndIncrement()
                        if (scheduledTime == 0L) {
                            // An immediate send raises the stored RATING_SHOW_THREAD_HOLD count by
                            // one before the message is sent.
                            val numAllowSendMessagesInSession =
                                pref.getInt("RATING_SHOW_THREAD_HOLD", 0)
                            pref.setInt(
                                "RATING_SHOW_THREAD_HOLD",
                                numAllowSendMessagesInSession + 1
                            )
                            viewModel.sendMessage(
                                userId = userUid,
                                content = sendMessage.url,
                                groupId = sendMessage.groupId,
                                createdTime = createdTime
                            )
                        } else {
                            // A scheduled send passes both the creation time and the scheduled
                            // time to the schedule view model.
                            scheduleViewModel.createScheduleNote(
                                userId = userUid,
                                content = sendMessage.url,
                                createdTime = createdTime,
                                scheduledTime = scheduledTime,
                                groupId = sendMessage.groupId
                            )
                        }
                    }
                }
            })

        // Both send paths report to sendNoteResponse; a non-zero scheduledTime marks the response
        // as scheduled.
        viewModel.isSendMessageSuccessfully.observe(viewLifecycleOwner) { success ->
            sendNoteResponse(success, scheduledTime != 0L)
        }

        scheduleViewModel.createScheduledNoteResponse.observe(viewLifecycleOwner) { success ->
            sendNoteResponse(success, scheduledTime != 0L)
        }

        // Any finished database save closes the loading indicator.
        databaseViewModel.saveToDatabaseEvent.observe(viewLifecycleOwner) {
            hideLoading()
        }

        // Copies the live style of a text graphic and the transform of any graphic into the
        // delivered entity, then updates it; nothing happens while graphicData is null.
        databaseViewModel.getGraphicEvent.observe(viewLifecycleOwner) {
            graphicData?.let { graphic ->
                if (graphic.viewType == ViewType.Text) {
                    it?.textColor = (
                        ((graphic as Text).styleBuilder?.values?.get(
                            TextStyleBuilder.TextStyle.COLOR
                        ) ?: Color.BLACK) as Int
                    )
                    it?.backgroundColor = (
                        ((graphic as Text).styleBuilder?.values?.get(
                            TextStyleBuilder.TextStyle.BACKGROUND
                        ) ?: Color.WHITE) as Int
                    )
                    it?.font = (
                        ((graphic as Text).styleBuilder?.values?.get(
                            TextStyleBuilder.TextStyle.FONT_FAMILY_BY_NAME
                        ) ?: "sofia_sans_bold.ttf") as String
                    )
                    it?.size = (
                        ((graphic as Text).styleBuilder?.values?.get(
                            TextStyleBuilder.TextStyle.SIZE
                        ) ?: 0F) as Float
                    )
                }
                it?.x = graphic.rootView.x.toInt()
                it?.y = graphic.rootView.y.toInt()
                it?.rotation = graphic.rootView.rotation
                it?.scale = graphic.rootView.scaleX
                it?.let { it1 -> databaseViewModel.updateGraphic(it1) }
            }
        }

        // Each uri published by photoViewModel is routed: the two background sources replace the
        // background, the two template sources set the reference overlay, and imageUri adds an
        // image graphic.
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
     * Does nothing when no app can take the picture. The fixed temp file is deleted and recreated
     * empty, then shared through the FileProvider authority from resources so the camera app can
     * write into it; an IOException is logged and no camera is launched.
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
                    // The camera result reads the photo back from bmpUri, so bmpUri must be set
                    // before launch.
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, bmpUri)
                    resultCameraLauncher.launch(takePictureIntent)
                } catch (ex: IOException) {
                    ex.printStackTrace()
                }
            }
        }
    }

    /**
     * The tool order here fixes the indices used below and in curToolIndex: 0 draw, 1 text, 2
     * sticker, 3 location, 4 background, 5 fill, 6 image, 7 frame.
     */
    private fun initListItemTools() {
        toolItems = listOf(
            ToolItem(Tools.DRAW, R.drawable.ic_pain, getString(R.string.draw)),
            ToolItem(Tools.TEXT, R.drawable.ic_font, getString(R.string.add_text)),
            ToolItem(Tools.STICKER, R.drawable.ic_star_yellow, getString(R.string.add_sticker)),
            ToolItem(Tools.LOCATION, R.drawable.ic_map, getString(R.string.add_location)),
            ToolItem(Tools.BACKGROUND, R.drawable.ic_image, getString(R.string.add_image)),
            ToolItem(Tools.FILL, R.drawable.ic_fill, getString(R.string.fill)),
            ToolItem(Tools.IMAGE, R.drawable.ic_add_image, getString(R.string.image)),
            ToolItem(Tools.FRAME, R.drawable.ic_add_frame, getString(R.string.add_frames)))
        // Non-premium users get the tools named in the remote config locked
        if(!pref.getBoolean("HAS_PREMIUM", false)){
            // Lock names come from the remote config; unknown names are ignored and nothing here
            // locks the frame tool at index 7.
            val noteConfig = NoteToolConfig.getNoteToolConfig(RemoteConfigValues.NOTE_TOOL_LOCKED.second.toString())
            if (noteConfig.lockedList.isNotEmpty()) {
                noteConfig.lockedList.forEach { item ->
                    when (item) {
                        "paint" -> toolItems[0].isLocked = true
                        "addText" -> toolItems[1].isLocked = true
                        "sticker" -> toolItems[2].isLocked = true
                        "addMap" -> toolItems[3].isLocked = true
                        "addBackground" -> toolItems[4].isLocked = true
                        "fill" -> toolItems[5].isLocked = true
                        "addImage" -> toolItems[6].isLocked = true
                    }
                }
            }
        }
    }

    /**
     * Lowers every brush except the selected one by a third of its own height after 600 ms; with
     * the eraser or no brush selected, the marker, pencil and pen are lowered.
     */
    private fun initBrushes() {
        val viewBinding = viewbinding ?: return
        val view = currentBrush

        when(view) {
            viewBinding.viewDraw.ivMarker -> {
               with(viewBinding.viewDraw) {
                   viewBinding.viewDraw.ivPen.postDelayed({
                           // The height is read inside the delayed runnable, so it is the height
                           // 600 ms later, not at call time.
                           ivPen.animate()?.translationY((ivPen.height / 3).toFloat())
                   }, 600)
                   viewBinding.viewDraw.ivPencil.postDelayed({
                           ivPencil.animate()?.translationY((ivPencil.height / 3).toFloat())
                   }, 600)
                   viewBinding.viewDraw.ivEraser.postDelayed({
                           ivEraser.animate()?.translationY((ivEraser.height / 3).toFloat())
                   }, 600)
               }
            }
            viewBinding.viewDraw.ivPen -> {
                with(viewBinding.viewDraw) {
                    viewBinding.viewDraw.ivMarker.postDelayed({
                            ivMarker
                                .animate()?.translationY((ivMarker.height / 3).toFloat())
                    }, 600)
                    viewBinding.viewDraw.ivPencil.postDelayed({
                            ivPencil
                                .animate()?.translationY((ivPencil.height / 3).toFloat())
                    }, 600)
                    viewBinding.viewDraw.ivEraser.postDelayed({

                            ivEraser
                                .animate()?.translationY((ivEraser.height / 3).toFloat())
                    }, 600)
                }
            }

            viewBinding.viewDraw.ivPencil -> {
                with(viewBinding.viewDraw) {
                    viewBinding.viewDraw.ivMarker.postDelayed({
                            ivMarker
                                .animate()?.translationY((ivMarker.height / 3).toFloat())
                    }, 600)
                    viewBinding.viewDraw.ivPen.postDelayed({
                            ivPen
                                .animate()?.translationY((ivPen.height / 3).toFloat())
                    }, 600)
                    viewBinding.viewDraw.ivEraser.postDelayed({
                            ivEraser
                                .animate()?.translationY((ivEraser.height / 3).toFloat())

                    }, 600)
                }
            }
            else -> {
                with(viewBinding.viewDraw) {
                    ivMarker.postDelayed({
                        ivMarker
                            .animate()?.translationY((ivMarker.height / 3).toFloat())
                    }, 600)
                    ivPencil.postDelayed({
                        ivPencil
                            .animate()?.translationY((ivPencil.height / 3).toFloat())
                    }, 600)
                    ivPen.postDelayed({
                        ivPen
                            .animate()?.translationY((ivPen.height / 3).toFloat())
                    }, 600)
                }
            }


        }

    }

    /**
     * The extension and the member both compile to toggleView(View, boolean), so the extension
     * needs another JVM name.
     */
    @JvmName("toggleViewOf")
    private fun View.toggleView(show: Boolean) = toggleView(this, show)

    /**
     * Slides one view in or out from the bottom over 400 ms; targeting the view's id keeps the
     * transition from animating its siblings. The binding must still exist.
     */
    fun toggleView(view: View, show: Boolean) {
        val slide = Slide(Gravity.BOTTOM)

        slide.duration = 400
        slide.addTarget(view.id)

        TransitionManager.beginDelayedTransition(viewbinding!!.rootView as ViewGroup, slide)
        view.setVisibility(if (show) View.VISIBLE else View.GONE)
    }

    /**
     * Turns on brush mode, then loads the default configuration for the tapped button's brush
     * type.
     */
    private fun draw(view: View) {
        mPhotoEditor?.setBrushDrawingMode(true)
        val brushRepository = BrushesRepository(resources)
        val viewBinding = viewbinding ?: return
        when (view) {
            viewBinding.viewDraw.ivPen -> {
                val config = brushRepository.get(Brush.Pen)
                // The first use stores the default size; later uses replace the default with the
                // stored size. Either way the size popup starts at that size.
                if(!sizeTools.containsKey(view.id))
                {
                    sizeTools[view.id] = config.size
                    sizeTools[view.id]?.let { tooltipWindow.initLayout(it) }
                }
                else {
                    config.size = sizeTools[view.id] ?: 0.1f
                    sizeTools[view.id]?.let { tooltipWindow.initLayout(it) }
                }
                mPhotoEditor?.setBrush(config)
            }

            viewBinding.viewDraw.ivMarker -> {
                val config = brushRepository.get(Brush.Marker)
                if(!sizeTools.containsKey(view.id))
                {
                    sizeTools[view.id] = config.size
                    sizeTools[view.id]?.let { tooltipWindow.initLayout(it) }
                }
                else {
                    config.size = sizeTools[view.id] ?: 0.2f
                    sizeTools[view.id]?.let { tooltipWindow.initLayout(it) }
                }
                mPhotoEditor?.setBrush(config)
            }

            viewBinding.viewDraw.ivPencil -> {
                val config = brushRepository.get(Brush.Pencil)
                if(!sizeTools.containsKey(view.id))
                {
                    sizeTools[view.id] = config.size
                    sizeTools[view.id]?.let { tooltipWindow.initLayout(it) }
                }
                else {
                    config.size = sizeTools[view.id] ?: 0.1f
                    sizeTools[view.id]?.let { tooltipWindow.initLayout(it) }
                }
                mPhotoEditor?.setBrush(config)
            }


            viewBinding.viewDraw.ivEraser -> {
                val config = brushRepository.get(Brush.HardEraser)
                if(!sizeTools.containsKey(view.id))
                {
                    sizeTools[view.id] = config.size
                    sizeTools[view.id]?.let { tooltipWindow.initLayout(it) }
                }
                else {
                    config.size = sizeTools[view.id] ?: 0.15f
                    sizeTools[view.id]?.let { tooltipWindow.initLayout(it) }
                }
                mPhotoEditor?.setBrush(config)
            }
        }
    }

    /**
     * Does nothing until currentBrush is set, which DRAW does before calling it. The tapped button
     * becomes current and the old one previous.
     */
    private fun selectBrush(view: View) {
        val viewBinding = viewbinding ?: return
        previousBrush = currentBrush ?: return
        currentBrush = view
        if(colorTools.containsKey(view.id).not()) {
            colorTools[view.id] = ContextCompat.getColor(requireContext(), R.color.black)
        }

            // The eraser color is forced to white and the color picker is disabled; other brushes
            // get their stored color applied and the picker enabled.
            if(view == viewBinding.viewDraw.ivEraser){
                colorTools[view.id] = ContextCompat.getColor(requireContext(), R.color.white)
                viewBinding.viewDraw.ivColorPicker.isClickable = false
            } else{
                val colorId = colorTools[view.id]
                if (colorId != null) {
                    mPhotoEditor?.setBrushColor(colorId)
                }
                viewBinding.viewDraw.ivColorPicker.isClickable = true
            }
            // The swatch always shows the selected button's stored color, white for the eraser.
            val colorId = colorTools[view.id]
            if (colorId != null) {
                (viewBinding.viewDraw.vColorPicker.background as GradientDrawable).apply {
                    setColor(colorId)
                }
            }


        // The selected button rises to its rest position; the previous one drops by a third of its
        // height unless it was tapped again.
        view.animate().translationY(0f).setInterpolator(AccelerateInterpolator()).duration = 300
        if (currentBrush!= previousBrush) {
            previousBrush.animate().translationY((previousBrush.height / 3).toFloat()).setInterpolator(
                AccelerateInterpolator()).duration = 300
        }
    }

    // Resets the photo editor, logs the tool's event and shows the panels for the picked tool.
    fun onItemMenuClick(tool: Tools) {
        // Every branch except DRAW first resets the editor transform and turns off brush drawing,
        // so the tool's result lands on an untransformed canvas.
        when (tool) {
            // FILL never stays highlighted: both choosing and cancelling move the highlight back
            // to prevToolIndex.
            Tools.FILL -> {
                mPhotoEditor?.apply {
                    resetTransform()
                    brushDrawingMode = false

                }
                ColorPickerFragment.show(requireActivity() as AppCompatActivity, currentBackgroundColor)
                    .setOnColorSelection(object : ColorPickerFragment.OnColorSelection {
                        override fun onSelect(color: Int) {
                            currentBackgroundColor = color
                            BaseEventTrackingManager.getInstance()?.logEvent(
                                BackgroundColorEvent()
                            )
                            viewbinding?.apply {
                                photoEditor.apply {
                                    imageSource.setImageDrawable(
                                        ContextCompat.getDrawable(
                                            requireContext(),
                                            R.drawable.bg_white_rounded_6
                                        )
                                    )
                                    // The background becomes a white rounded drawable tinted with
                                    // the chosen color, and the color is stored in the draft in
                                    // place of any background image.
                                    imageSource.setColorFilter(color)
                                }
                            }
                            saveNote(null, BackgroundTypeEnum.SOURCE, color)
                            toolItems[curToolIndex].isSelected = false
                            curToolIndex = prevToolIndex
                            toolItems[curToolIndex].isSelected = true
                            rxItemDataSource?.updateAdapter()
                        }

                        override fun onCancel() {
                            toolItems[curToolIndex].isSelected = false
                            curToolIndex = prevToolIndex
                            toolItems[curToolIndex].isSelected = true
                            rxItemDataSource?.updateAdapter()
                        }

                    })
            }

            // The new text's color, size, background and font come from the editor result; its
            // alignment is not passed on here.
            Tools.TEXT -> {
                BaseEventTrackingManager.getInstance()?.logEvent(PresentTextEditorEvent())
                mPhotoEditor?.apply {
                    resetTransform()
                    brushDrawingMode = false
                }
                TextEditorFragment.show(requireActivity() as AppCompatActivity)
                    .setOnTextEditorListener(object :
                        TextEditorFragment.TextEditorListener {
                        override fun onDone(textConfig: TextConfig) {
                            val textStyleBuilder = TextStyleBuilder()

                            textStyleBuilder.withTextColor(textConfig.textColor)
                            textStyleBuilder.withTextSize(textConfig.textSize)
                            textStyleBuilder.withBackgroundColor(textConfig.backgroundColor)
                            textStyleBuilder.withTextFontByName(textConfig.font)

                            mPhotoEditor?.addText(textConfig.text, textStyleBuilder)
                        }
                    })
            }

            // Each sticker added counts toward the direct store prompt, which startDirectStore may
            // open after the count is raised.
            Tools.STICKER -> {
                BaseEventTrackingManager.getInstance()?.logEvent(PresentStickerEvent())
                mPhotoEditor?.apply {
                    resetTransform()
                    brushDrawingMode = false
                }
                val stickerDialogFragment = StickerFragment()
                stickerDialogFragment.show(
                    requireActivity().supportFragmentManager,
                    StickerFragment.TAG
                )
                stickerDialogFragment.setStickerListener(object : StickerFragment.StickerListener {
                    override fun onStickerClick(bitmap: Bitmap) {
                        mPhotoEditor?.addImage(bitmap)
                        val showCount = pref.getInt("TIME_TO_SHOW_DIRECT_STORE", 0)
                        pref.setInt("TIME_TO_SHOW_DIRECT_STORE", showCount + 1)
                        startDirectStore()
                    }
                })
            }

            // The pen is the default brush; its size and color are applied before the draw panel
            // replaces the tool grid.
            Tools.DRAW -> {
                viewbinding?.apply {
                    BaseEventTrackingManager.getInstance()?.logEvent(PresentPaintEvent())
                    if (currentBrush == null) {
                        currentBrush = viewDraw.ivPen
                    }
                    currentBrush?.let { view ->
                        initBrushes()
                        draw(view)
                        selectBrush(view)
                    }
                    containerSubTools.toggleView(true)
                    rvTools.toggleView(false)
                    viewDraw.root.toggleView(true)
                    viewMedia.root.toggleView(false)
                    rvFrame.toggleView(false)
                    rvSuggestTemplate.toggleView(false)
                    viewDone.btnReference.show()
                    viewDone.btnUndo.show()
                    viewDone.btnRedo.show()
                }
            }

            // Opens the media panel with gallery and camera; the result becomes the background
            // unless isAddTemplate is set.
            Tools.BACKGROUND -> {
                BaseEventTrackingManager.getInstance()?.logEvent(BackgroundImageEvent())
                mPhotoEditor?.apply {
                    resetTransform()
                    brushDrawingMode = false
                }
                viewbinding?.also { binding ->
                    binding.containerSubTools.toggleView(true)
                    binding.rvTools.toggleView(false)
                    binding.viewMedia.root.toggleView(true)
                    binding.viewDraw.root.toggleView(false)
                    binding.rvFrame.toggleView(false)
                    binding.rvSuggestTemplate.toggleView(false)
                    binding.viewDone.btnReference.gone()
                    binding.viewDone.btnUndo.gone()
                    binding.viewDone.btnRedo.gone()
                }
            }

            // Opens the location picker after the location permission check.
            Tools.LOCATION -> {
                BaseEventTrackingManager.getInstance()?.logEvent(PresentLocationEvent())
                mPhotoEditor?.apply {
                    resetTransform()
                    brushDrawingMode = false
                }
                checkLocationPermission()

            }

            Tools.FRAME -> {
                // Reloads the ids of frames already applied so the New badges are current; Gson
                // returns null for a null string.
                selectedNewFrame =
                    Gson().fromJson(
                        pref.getString("SELECTED_NEW_FRAME", null),
                        object : TypeToken<ArrayList<String>?>() {}.type
                    )
                mPhotoEditor?.apply {
                    resetTransform()
                    brushDrawingMode = false
                }
                viewbinding?.also { binding ->
                    binding.containerSubTools.toggleView(true)
                    binding.rvTools.toggleView(false)
                    binding.viewMedia.root.toggleView(false)
                    binding.viewDraw.root.toggleView(false)
                    binding.rvSuggestTemplate.toggleView(false)
                    binding.rvFrame.toggleView(true)
                    binding.viewDone.btnReference.gone()
                    binding.viewDone.btnUndo.gone()
                    binding.viewDone.btnRedo.gone()
                }
                // Rebinding refreshes the New badges from the reloaded ids.
                rxFrameItemDataSource?.updateAdapter()
            }

            // Sets isAddImage before opening the gallery so the picked image is added as a
            // graphic.
            Tools.IMAGE -> {
                isAddImage = true
                BaseEventTrackingManager.getInstance()?.logEvent(NoteAddImageEvent())
                mPhotoEditor?.apply {
                    resetTransform()
                    brushDrawingMode = false
                }
                resultGalleryLauncher.launch("image/*")
            }

            else -> Unit
        }
        currentTool = tool
    }

    private fun bindingFrameView(
        viewHolder: SimpleViewHolder<FrameItem, out ItemFrameBinding>
    ) {
        // Position 0 is the None item with the default label and plain background; other cells
        // load their file from the frames asset folder.
        viewHolder.viewDataBinding?.run {
            viewHolder.item?.let { item ->
                if (viewHolder.layoutPosition == 0) {
                    tvDefault.show()
                    Glide
                        .with(img)
                        .load(R.drawable.bg_default_white_rounded_16_stroke_1)
                        .into(img)
                    img.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.bg_default_white_rounded_16_stroke_1
                    )

                } else {
                    tvDefault.gone()
                    Glide
                        .with(img)
                        .load(Uri.parse("file:///android_asset/frames/${item.id}"))
                        .into(img)
                }
                // The lock badge appears only for non-premium users on locked frames.
                if (!pref.getBoolean("HAS_PREMIUM", false) && item.isLocked) {
                    imgLocked.show()
                } else {
                    imgLocked.gone()
                }

                // The New badge shows for new frames that are not yet in selectedNewFrame.
                if (item.isNew) {
                    if (selectedNewFrame?.any { it == item.id } == true) {
                        tvNew.gone()
                    } else {
                        tvNew.show()
                    }
                } else {
                    tvNew.gone()
                }
                if (item.isSelected) {
                    img.borderColor = ContextCompat.getColor(
                        img.context,
                        R.color.black
                    )
                } else {
                    img.borderColor = ContextCompat.getColor(
                        img.context,
                        R.color.color_black_10
                    )
                }
                // Moves the selection border; the bounds check guards a previous index from an
                // older list.
                img.setOnSingleClickListener {
                    prevFrameIndex = curFrameIndex
                    curFrameIndex = viewHolder.layoutPosition

                    if (prevFrameIndex > -1 && prevFrameIndex < frameItems.size) {
                        frameItems[prevFrameIndex].isSelected = false
                    }

                    frameItems[curFrameIndex].isSelected = true
                    rxFrameItemDataSource?.updateAdapter()
                    // A locked frame opens either a rewarded ad or the direct store, unless an ad
                    // was just watched.
                    if (frameItems[curFrameIndex].isLocked && !isWatchedAds) {
                        val maximumRewardAds = RemoteConfigValues.NUMBER_OF_REWARDED_ADS.second.convert<Int>()
                        // Update next day rewarded ads initial time
                        if (DateUtils.isToday(pref.getLong(
                                "REWARDED_ADS_INITIAL_TIME",
                                System.currentTimeMillis()
                            ))
                        ) {

                            pref.setInt("FRAME_REWARDED_ADS_CLICK_COUNT", 0)
                            val cal = Calendar.getInstance()
                            cal.add(Calendar.DAY_OF_YEAR, 1)
                            pref.setLong("REWARDED_ADS_INITIAL_TIME", cal.timeInMillis)
                        }

                        var rewardedAdsCount = pref.getInt("FRAME_REWARDED_ADS_CLICK_COUNT", 0)

                        // Below the remote limit an ad action gets the current count; at or above
                        // it the store opens and a purchase unlocks all frames.
                        if (rewardedAdsCount < maximumRewardAds) {
                            checkIfFragmentAttached {
                                // Marks one locked frame as granted after the ad; the next tap on a
                                // locked frame clears this through the unlocked branch only if that
                                // frame is unlocked, otherwise it skips the count check.
                                FrameRewardAdsAction(this@NewNoteFragment, Ref.IntRef().apply { element = rewardedAdsCount }, this@run)(this)
                            }
                        } else {
                            startDirectStoreActivity(
                                requireActivity(),
                                "addframe",
                                launcher = resultBuyFromFrameLauncher
                            )
                        }
                    } else {
                        // The None cell removes the frame image and clears the draft's frame field
                        // without saving the draft; any other cell is applied through selectFrame.
                        isWatchedAds = false
                        if (viewHolder.layoutPosition == 0) {
                            viewbinding?.photoEditor?.mImgFrame?.setImageDrawable(null)
                            newDraftNote?.frame = null
                        } else {
                            selectFrame(this.img)
                        }

                    }
                }
            }
        }
    }
    /**
     * A new frame is recorded as applied and the list is persisted, so its badge disappears; the
     * same id can be added again on later taps.
     */
    fun selectFrame(view: View) {
        if(frameItems[curFrameIndex].isNew){
            if(selectedNewFrame == null){
                selectedNewFrame = arrayListOf()
            }
            selectedNewFrame?.add(frameItems[curFrameIndex].id)
            selectedNewFrame?.let {
                pref.setString("SELECTED_NEW_FRAME",Gson().toJson(it))

            }
            rxFrameItemDataSource?.updateAdapter()

        }

        // The frame bitmap is loaded from assets with the index current when the load finishes,
        // drawn over the canvas, and for local notes saved as the draft's FRAME file.
        Glide.with(view.context)
            .asBitmap()
            .load(
                Uri.parse("file:///android_asset/frames/${frameItems[curFrameIndex].id}")
            )
            .into(object : CustomTarget<Bitmap>() {

                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    viewbinding?.photoEditor?.mImgFrame?.setImageBitmap(resource)
                    // That one asset name gets the layout background border color; all other
                    // frames get the light border.
                    if (frameItems[curFrameIndex].name == "F00001.png") {
                        viewbinding?.photoEditor?.mImgFrame?.borderColor =
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.layout_background_color
                            )
                    } else {
                        viewbinding?.photoEditor?.mImgFrame?.borderColor =
                            ContextCompat.getColor(requireContext(), R.color.color_black_10)
                    }
                    if (contentUrl.isEmpty()) {
                        saveNote(resource, BackgroundTypeEnum.FRAME)
                    }
                }
            })
    }

    /**
     * Positions 0 and 1 are the Camera and Gallery entries added first in initTemplates; later
     * cells load their file from the templates asset folder.
     */
    private fun bindingTemplateView(viewHolder: SimpleViewHolder<TemplateItem, out ItemFrameBinding>) {
        val binding = viewHolder.viewDataBinding ?: return
        val item = viewHolder.item ?: return
        val position = viewHolder.layoutPosition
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

        // Moves the selection border; a locked template opens the store with the frame purchase
        // launcher.
        binding.img.setOnSingleClickListener {
            prevTemplateIndex = curTemplateIndex
            curTemplateIndex = viewHolder.layoutPosition
            if (prevTemplateIndex > -1 && prevTemplateIndex < templateItems.size)
                templateItems[prevTemplateIndex].isSelected = false
            templateItems[curTemplateIndex].isSelected = true

            rxTemplateItemDataSource?.updateAdapter()

            if (templateItems[curTemplateIndex].isLocked) {
                startDirectStoreActivity(
                    requireActivity(), "addtemplate",
                    launcher = resultBuyFromFrameLauncher
                )
            } else {
                when (viewHolder.layoutPosition) {
                    // Camera and gallery entries set isAddTemplate so the result becomes the
                    // overlay; the camera uses the same permission rules as the media panel.
                    0 -> {
                        isAddTemplate = true
                        if (requireContext().checkPermission(Manifest.permission.CAMERA) && (checkStoragePermission() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)) {
                            dispatchTakePictureIntent()
                        } else
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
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
                        resultGalleryLauncher.launch("image/*")
                    }
                    else -> {
                        // An asset template is drawn into the editor only if the fragment is still
                        // attached when the load completes.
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

    /**
     * Premium users send in HD after a plain confirmation. Others see the HD offer when the remote
     * flag is on, where keeping standard sends without HD and the HD choice goes to
     * HdPhotoDirectStoreAction; otherwise they confirm a standard send.
     */
    fun confirmSendNote() {
        if (pref.getBoolean("HAS_PREMIUM", false)) {
            val dialog = ConfirmSendNoteDialog.newInstance()
            dialog.onSend = { sendNote(true) }
            dialog.show(requireActivity().supportFragmentManager, ConfirmSendNoteDialog.TAG)
        } else {
            // The remote value must be a Boolean, or the cast throws.
            if (RemoteConfigValues.SHOULD_PRESENT_HD_PHOTO_POPUP.second as Boolean) {
                val dialog = ConfirmHdPhotoDialog.newInstance()
                dialog.onSendHD = HdPhotoDirectStoreAction(dialog, this)
                dialog.onKeep = { sendNote(false) }
                dialog.show(requireActivity().supportFragmentManager, ConfirmHdPhotoDialog.TAG)
            } else {
                val dialog = ConfirmSendNoteDialog.newInstance()
                dialog.onSend = { sendNote(false) }
                dialog.show(requireActivity().supportFragmentManager, ConfirmSendNoteDialog.TAG)
            }
        }
    }

    /**
     * Fixes createdTime in seconds and picks the time stamp for file names before any files are
     * made.
     */
    private fun sendNote(isSendHd: Boolean) {

        mPhotoEditor?.resetTransform()
        createdTime = System.currentTimeMillis() / 1000

        // A scheduled note keeps its scheduled time, otherwise the creation time is used
        val sentTimeStamp = if (scheduledTime != 0L) scheduledTime else createdTime

        showSendingDialog()
        //screenShotimage
        viewbinding?.run {
            // Corners, borders and the reference overlay are removed so they are left out of the
            // exported image.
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

        // Two files are made, for example abc.jpeg and abc_1234.jpeg for sender abc and stamp
        // 1234; both are rendered and the paths go to SendNoteToReceivers.
        createFiles(
            "$userUid.jpeg",
            "${userUid}_$sentTimeStamp.jpeg"
        ) {

            createImages(
                it[0],
                it[1],
                isSendHd,
                sentTimeStamp,
                SendNoteToReceivers(this, sentTimeStamp)
            )
        }
    }

    /**
     * An empty group id is counted as handled without sending, and a null group id returns with
     * neither a send nor a count.
     */
    fun sendImageNoteTo(
        imagePaths: List<String>,
        user: UserInfo,
        timeStamp: Long
    ) {

        if (user.groupId?.isEmpty() == true) {
            sentCount.getAndIncrement()
        } else {
            val androidGroupId = user.groupId ?: return
            // Per-group copies are named, for example, abc_g1.jpeg and abc_g1_1234.jpeg; each copy
            // runs its own action once that copy has succeeded.
            createFiles(
                userUid + "_${androidGroupId}.jpeg",
                userUid + "_${androidGroupId}_${timeStamp}.jpeg"
            ) {
                copyFile(
                    imagePaths[0],
                    it[0],
                    SendImageNoteAction(this, androidGroupId, it, timeStamp)
                )
                copyFile(
                    imagePaths[1],
                    it[1],
                    SendImageNoteActionSecond(this, androidGroupId, it, timeStamp)
                )
            }
        }
    }

    /**
     * Each path is appended as its save finishes, so the list follows finish order, and the
     * callback runs once when both are in; if either save fails or is skipped, it never runs.
     */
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

    /**
     * The stamped file is the smaller image: 700 in HD or 350 otherwise, against 1200 or 500 for
     * the plain file. For example, path abc_1234.jpeg with stamp 1234 and HD gets size 700 at
     * quality 100.
     */
    private fun createImage(imgPath: String, isSendHd: Boolean, timeStamp: Long, callBack: (String) -> Unit) {
        val saveSettingsBuilder = SaveSettings.Builder()
            .setClearViewsEnabled_2(false)
            .setTransparencyEnabled_2(false)
        // The file named with the time stamp is the smaller, latest-note image
        if (isSendHd) {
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
        // Below Android 10 without write permission nothing is saved and the callback never runs.
        if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return
        }
        mPhotoEditor?.saveAsFile(imgPath, saveSettingsBuilder.build(), object :
            PhotoEditor.OnSaveListener {
            // The callback runs only while the fragment is attached.
            override fun onSuccess(imagePath: String) {
                checkIfFragmentAttached {
                    isSaveImage.value = true
                    callBack.invoke(imagePath)
                }
            }

            // A failed export closes the sending dialog and leaves the screen if it is visible.
            override fun onFailure(exception: Exception) {
                hideSendingDialog()
                if (isVisible) {
                    goBack()
                }
            }
        })
    }

    /**
     * The last draft in the stored list is treated as the latest.
     */
    private fun getDraftNote() {
        draftNotes = databaseViewModel.getNotes()
        if (draftNotes?.isNullOrEmpty() == false) {
            val note = draftNotes?.get(draftNotes?.size!! - 1)
            if (isLoadDraft) {
                showDraftNote(note!!)
            }
        }
    }

    /**
     * The restored draft becomes newDraftNote, so later edits update it in place of creating a new
     * one.
     */
    private fun showDraftNote(latestNote: DraftNoteEntity) {
        newDraftNote = latestNote
        viewbinding?.let {
            it.photoEditor?.let { photoEditor ->
                latestNote.run {
                    // A background image wins over a background color; a file that no longer
                    // decodes leaves the background as it is.
                    if (backgroundImage != null) {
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
                        getImage(drawing!!)?.let { mPhotoEditor?.setDrawing(it) }
                    }

                    if (frame != null) {
                        getImage(frame!!)?.let { photoEditor.mImgFrame.setImageBitmap(it) }
                    }

                    // Graphic rows with no source are rebuilt as text with their stored style, the
                    // others as images from their file; each gets its saved id, position, rotation
                    // and scale.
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
        // Callers treat true as both storage permissions being granted.
        return requireContext().checkPermissions(
                WRITE_EXTERNAL_STORAGE,
                READ_EXTERNAL_STORAGE
        )
    }

    /**
     * Makes an empty file under a fixed folder in the external cache, replacing any file of that
     * name, and returns its path.
     */
    private fun createFile(fileName: String): String {
        val FOLDER = requireActivity().externalCacheDir?.absolutePath + "/loveit/"
        val folder = File(FOLDER)
        if (!folder.exists()) {
            folder.mkdirs()
        }
        val path = FOLDER + fileName
        val file = File(path)
        if (file.exists()) file.delete()
        file.createNewFile()
        val fos = FileOutputStream(file)
        fos.flush()
        fos.close()
        return path
    }

    /**
     * File creation runs on the io scheduler and the callback on the main thread; the callback
     * gets the paths in argument order, normal first.
     */
    private fun createFiles(normalFileName: String, latestFileName: String, callback: (List<String>) -> Unit) {
        Observable.create<List<String>> {
            // The stream emits once and never calls onComplete. Errors from creating the files
            // reach onError, which closes the sending dialog instead of calling the callback.
            it.onNext(listOf(createFile(normalFileName), createFile(latestFileName)))
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                        object : Observer<List<String>> {
                            override fun onSubscribe(d: Disposable) {}

                            override fun onNext(t: List<String>) {
                                callback(t)
                            }

                            override fun onError(e: Throwable) {
                                hideSendingDialog()
                            }

                            override fun onComplete() {}
                        }
                )
    }

    /**
     * Only the fine location permission is checked. If it is missing, a rationale dialog may come
     * first, then both location permissions are requested; if it is granted, the picker opens at
     * once.
     */
    private fun checkLocationPermission() {
        if (ActivityCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
        ) {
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

    /**
     * The snapshot is written as a JPEG to a cache file named by the current time, set as the
     * background, and saved as a PNG whose path becomes the draft's background image.
     */
    private fun startLocationFragment() {
        val locationFragment = LocationFragment().apply { show(this@NewNoteFragment.requireActivity().supportFragmentManager, LocationFragment.TAG) }
        locationFragment.setSnapShotListener(object : LocationFragment.OnSnapShotListener {
            override fun onCallback(bitmap: Bitmap?) {
                if (isSafe() && bitmap != null) {
                    val file = File(requireActivity().externalCacheDir, "/${System.currentTimeMillis()}")
                    file.createNewFile()
                    val bos = ByteArrayOutputStream()
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 0, bos)
                    val bitmapData = bos.toByteArray()

                    val fileOutputStream = FileOutputStream(file)
                    fileOutputStream.write(bitmapData)
                    fileOutputStream.flush()
                    fileOutputStream.close()

                    viewbinding?.photoEditor?.imageSource?.setImageBitmap(bitmap)
                    newDraftNote?.apply {
                        saveImage(bitmap, id.toString()) { imagePath ->
                            this.backgroundImage = imagePath
                            databaseViewModel.addNote(this)
                        }
                    }
                }
            }
        })
    }

    /**
     * Both fine and coarse location are requested; the result callback needs all of them granted.
     */
    private fun requestLocationPermission() {
        requestLocationPermissions.launch(
                arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                )
        )
    }

    /**
     * Callers raise the counter first, so the store opens when the counter minus one equals the
     * remote threshold for a non-premium user. For example, with threshold 3 the fourth count
     * opens it and resets the counter to 0.
     */
    private fun startDirectStore() {
        var time = pref.getInt("TIME_TO_SHOW_DIRECT_STORE", 0) - 1
        when {
            time == RemoteConfigValues.SHOW_DIRECT_STORE_THRESHOLD.second && !pref.getBoolean("HAS_PREMIUM", false) -> {
                pref.setInt("TIME_TO_SHOW_DIRECT_STORE", 0)
                startDirectStoreActivity(requireActivity(), "addstickerimage")
            }
        }
    }

    /**
     * NEW_FRAME_MAP maps a batch key to a start time and frame file names; the first batch is
     * added once, stamped with the current time.
     */
    private fun initFrames() {
        val string = pref.getString("NEW_FRAME_MAP", Gson().toJson(mutableMapOf<String, Pair<Long, List<String>>>()))
        val map: HashMap<String, Pair<Long, List<String>?>?> = Gson().fromJson(
                string,
                object : TypeToken<HashMap<String, Pair<Long, List<String>?>?>>() {}.type
        )
        if (!map.containsKey("NEW_FRAME_1")) {
            val pair = Pair(
                    System.currentTimeMillis(), listOf("F00003.png", "F00004.png", "F00005.png", "F00006.png", "F00006A.png", "F00006B.png", "F00006C.png", "F00006D.png", "F00006E.png")
            )
            map["NEW_FRAME_1"] = pair
            pref.setString("NEW_FRAME_MAP", Gson().toJson(map))
        }

        // None is always first so that frame position 0 means no frame.
        frameItems = ArrayList<FrameItem>().apply {
            add(FrameItem("None", "None", false))
        }
        val lockedFrameConfig = FrameLockConfig.getLockedFramesConfig(RemoteConfigValues.FRAME_LOCKED.second.toString())
        val frames = requireContext().assets.list("frames")
        val hasPremium = pref.getBoolean("HAS_PREMIUM", false)
        // A frame is locked for non-premium users when its name contains no entry from the free
        // list.
        frames?.forEach { frame ->
            val frameItem = FrameItem(frame, frame, !hasPremium && lockedFrameConfig.freeList.none { frame.contains(it) })
            map.forEach {
                it.value?.let { value ->
                    val time = System.currentTimeMillis() - value.first
                    // A frame is new while fewer than 90 whole days have passed since its batch
                    // was stored; days are rounded down, so day 89 still counts and day 90 does
                    // not.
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

    /**
     * The Camera and Gallery entries come first so they match positions 0 and 1 in
     * bindingTemplateView; asset templates follow.
     */
    private fun initTemplates() {
        templateItems = ArrayList<TemplateItem>().apply {
            add(TemplateItem("Camera", "None", false))
            add(TemplateItem("Gallery", "None", false))
        }
        val templates = requireContext().assets.list("templates")
        templates?.forEach { templateName ->
            val templateItem = TemplateItem(templateName, templateName, false)
            templateItems.add(templateItem)
        }
    }

    private fun showSaveNoteConfirmDialog() {
        // Saving a new note deletes the first draft loaded at setup, with its files and graphic
        // rows, and keeps the current one; a restored draft is kept as is.
        ConfirmSaveDraftDialog.newInstance().also { dialog ->
            dialog.onSaveDraft = {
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
            // Discarding deletes the current draft row, its background, drawing and frame files,
            // each graphic's file and its graphic rows.
            dialog.onDiscard = {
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

    fun saveNote(bitmap: Bitmap?, type: BackgroundTypeEnum, backgroundColor: Int? = null) {
        // A bitmap takes priority over a color. When both are null, nothing is saved. The type
        // argument picks which field of the draft receives the saved bitmap path.
        if (bitmap != null) {
            newDraftNote?.apply {
                // The file name holds the note id and the current time, so each save writes a new
                // file; earlier files for the same field are not removed here.
                saveImage(bitmap, noteId.toString()) { imagePath ->
                    when (type) {
                        BackgroundTypeEnum.DRAWING -> this.drawing = imagePath
                        BackgroundTypeEnum.FRAME -> this.frame = imagePath
                        else -> this.backgroundImage = imagePath
                    }
                    databaseViewModel.addNote(this)
                }
            }
        } else if (backgroundColor != null) {
            // Setting a color clears the background image, because showDraftNote prefers an image
            // over a color.
            newDraftNote?.apply {
                this.backgroundColor = backgroundColor
                this.backgroundImage = null
            }
            newDraftNote?.apply { databaseViewModel.addNote(this) }
        }
    }

    /**
     * A null response is a failed send: the dialog closes only once all groups are counted, and
     * only immediate sends log the failure.
     */
    private fun sendNoteResponse(response: SendNoteResponse?, isScheduledNote: Boolean) {
        if (response == null) {
            if (sentCount.get() >= receivedList.size) {
                hideSendingDialog()
            }
            if (!isScheduledNote) {
                BaseEventTrackingManager.getInstance()
                    ?.logEvent(SendNoteEvent("fail"))
            }
            return
        }
        if (!isScheduledNote) {
            // Only recipients in the responding group are notified; the title uses the display
            // name or the first six characters of the sender id.
            val friendUidList = receivedList.filter { response.groupId == it.groupId }.map { it.userID }
            userViewModel.pushNotificationToFriend(
                title = "From ${userInfo?.displayName ?: userUid.subSequence(0, 6)}",
                body = resources.getString(R.string.received_note_notification_message),
                listFriend = friendUidList,
                messageID = response.messageId,
                isReceivedPushNoti = true,
                notificationType = NotificationType.NEW_NOTE
            )
        }


        // The flow ends only when every group is counted. For example, with three recipients the
        // first two responses only notify, and the third finishes the send.
        if (sentCount.get() >= receivedList.size) {
            if (!isScheduledNote) {
                userViewModel.showRating("send_note")
                pref.setLong("REMINDER_TIME_STAMP", 0)
                pref.setBoolean("IS_SHOW_REMIND_FIRST", true)
                BaseEventTrackingManager.getInstance()?.logEvent(SendNoteEvent("success"))
                RxBus.post(UpdateSentNoteRequest(true))
            } else {
                BaseEventTrackingManager.getInstance()?.logEvent(ScheduledSend("scheduled"))
            }
            // The draft files are deleted before every draft and graphic row is cleared from the
            // database.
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

            // The sending dialog closes first; then one screen is popped, or two when the composer
            // was not opened from home.
            hideSendingDialog()
            goBack()
            if (isFromHome.not()) {
                goBack()
            }
        }
    }

    /**
     * For a local note the background is saved as the draft's image and loading closes after the
     * save; for a remote note loading closes at once.
     */
    private fun saveBitmapFromResult(bitmap: Bitmap) {
        if (contentUrl.isEmpty()) {
            newDraftNote?.let {
                saveImage(bitmap, "${it.id}") { path ->
                    it.backgroundImage = path
                    databaseViewModel.addNote(it)
                    hideLoading()
                }
            }
        } else {
            hideLoading()
        }
    }

    /**
     * Writes a lossless PNG under saved_images in the app's external files folder, named, for
     * example, img_42_<ms>.png for name 42; on failure onResponse gets an empty string.
     */
    private fun saveImage(bitmapImage: Bitmap, imageName: String, onResponse: (String) -> Unit) {
        Single.create<String> {
            val fileName = "saved_images"
            val folderPath = "${activity?.getExternalFilesDir(null)?.absolutePath}/" + fileName
            val folder = File(folderPath)
            folder.mkdirs() // Check and create the folder path if not exist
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
                it.onError(e)
                e.printStackTrace()
            }
        }.runOnNewThread().subscribeBy(onError = {
            onResponse("")
        }, onSuccess = { path ->
            onResponse(path)
        })
    }


    /**
     * BitmapFactory returns null when the file is missing or cannot be decoded.
     */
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

    /**
     * A new background replaces any fill tint, is saved to the draft, and counts toward the direct
     * store prompt.
     */
    private fun displayBackgroundFromUri(myUri: Uri) {
        showLoading()
        createSingleReadBitmap(requireContext(), myUri).subscribeBy(onSuccess = { destBitmap ->
            viewbinding?.photoEditor?.apply {
                imageSource.setImageBitmap(destBitmap)
                imageSource.setColorFilter(0)
                saveBitmapFromResult(destBitmap)
                val shownTime = pref.getInt("TIME_TO_SHOW_DIRECT_STORE", 0)
                pref.setInt("TIME_TO_SHOW_DIRECT_STORE", shownTime + 1)
                startDirectStore()
            }
        }, onError = {
                hideLoading()
            })
    }

    /**
     * The template is shown at half opacity as a tracing guide and is not saved to the draft.
     */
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

    /**
     * The picked image becomes a movable graphic and counts toward the direct store prompt.
     */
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

    /**
     * Copies the whole file through channels; the callback runs only after a successful copy, and
     * an IOException closes the sending dialog.
     */
    private fun copyFile(src: String, dst: String, callBack: () -> Unit) {
        try {
            val inputStream = FileInputStream(File(src))
            val outputStream = FileOutputStream(File(dst))

            val iChannel = inputStream.channel
            val oChannel = outputStream.channel

            iChannel.transferTo(0, iChannel.size(), oChannel)
            inputStream.close()
            outputStream.close()

            callBack.invoke()
        } catch (e: IOException) {
            e.printStackTrace()
            // As when the files cannot be created, the sending dialog is closed.
            hideSendingDialog()
        }
    }

    /**
     * The layout is inflated on each call, but an existing Dialog is reused; it cannot be
     * cancelled and fills the screen over a transparent background.
     */
    private fun showSendingDialog() {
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

    /**
     * Clearing the field makes the next showSendingDialog build a new Dialog.
     */
    fun hideSendingDialog() {
        dialog?.dismiss()
        dialog = null
    }

    /**
     * True only while the fragment is added, attached to an activity, not being removed, and has a
     * view.
     */
    private fun isSafe(): Boolean {
        return !isRemoving && activity != null && !isDetached && isAdded && view != null
    }

    /**
     * A draft with no frame, drawing, color, image or graphics counts as empty, as does a missing
     * draft.
     */
    private fun handleOnExit() {
        if (contentUrl.isEmpty()) {
            val noteId = newDraftNote?.noteId ?: 0L
            val listGraphic = databaseViewModel.getGraphics(newDraftNote?.noteId ?: 0L)
            val isEmptyNote = newDraftNote?.let { draftNote ->
                draftNote.frame == null
                        && draftNote.drawing == null
                        && draftNote.backgroundColor == null
                        && draftNote.backgroundImage == null
                        && listGraphic.isNullOrEmpty()
            } ?: true

            // A stored, non-empty draft asks whether to keep it; otherwise any draft row is
            // deleted and the screen closes.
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

    /**
     * Returning true marks the back press as handled here.
     */
    override fun onBackPress(): Boolean {
        handleOnExit()
        return true
    }

    /**
     * The timer is cancelled and dropped, open dialogs are dismissed even after state is saved,
     * and the sending dialog is closed before the view goes away.
     */
    override fun onDestroyView() {
        countDownTimer?.cancel()
        countDownTimer = null
        (childFragmentManager.findFragmentByTag("UserSelectionDialog") as UserSelectionDialog?)?.dismissAllowingStateLoss()
        (childFragmentManager.findFragmentByTag("SetScheduleDialog") as SetScheduleDialog?)?.dismissAllowingStateLoss()
        hideSendingDialog()
        super.onDestroyView()
    }
}
