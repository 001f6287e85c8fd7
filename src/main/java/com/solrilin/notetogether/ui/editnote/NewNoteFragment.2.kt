package com.solrilin.notetogether.ui.editnote

import android.Manifest
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import co.solvaza.library.managers.BaseEventTrackingManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.minimize.android.rxrecycleradapter.RxDataSource
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.data.local.entry.BackgroundTypeEnum
import com.solrilin.notetogether.base_lib.data.local.entry.DraftNoteEntity
import com.solrilin.notetogether.base_lib.data.local.entry.GraphicEntity
import com.solrilin.notetogether.base_lib.data.model.FrameItem
import com.solrilin.notetogether.base_lib.data.model.TemplateItem
import com.solrilin.notetogether.base_lib.data.model.TextConfig
import com.solrilin.notetogether.base_lib.data.model.ToolItem
import com.solrilin.notetogether.base_lib.management.NoteRedoEvent
import com.solrilin.notetogether.base_lib.management.NoteUndoEvent
import com.solrilin.notetogether.base_lib.management.PresentPhotoLibraryEvent
import com.solrilin.notetogether.base_lib.management.ScheduledSend
import com.solrilin.notetogether.base_lib.utils.checkPermission
import com.solrilin.notetogether.base_lib.utils.gone
import com.solrilin.notetogether.base_lib.utils.hide
import com.solrilin.notetogether.base_lib.utils.setOnSingleClickListener
import com.solrilin.notetogether.base_lib.utils.show
import com.solrilin.notetogether.databinding.FragmentCreateMessageBinding
import com.solrilin.notetogether.databinding.ItemFrameBinding
import com.solrilin.notetogether.databinding.ItemToolsBinding
import com.solrilin.notetogether.extension.showInterstitialAd
import com.solrilin.notetogether.photoeditor.new_draw.Graphic
import com.solrilin.notetogether.photoeditor.new_draw.OnPhotoEditorListener
import com.solrilin.notetogether.photoeditor.new_draw.PhotoEditor
import com.solrilin.notetogether.photoeditor.new_draw.Sticker
import com.solrilin.notetogether.photoeditor.new_draw.ViewType
import com.solrilin.notetogether.photoeditor.new_draw.text.Text
import com.solrilin.notetogether.photoeditor.new_draw.text.TextStyleBuilder
import com.solrilin.notetogether.photoeditor.new_draw.text.TextStyleBuilder.TextStyle
import com.solrilin.notetogether.ui.custom_view.SpacingItemDecorator
import com.solrilin.notetogether.ui.custom_view.TooltipWindow
import com.solrilin.notetogether.ui.custom_view.VerticalSpaceItemDecoration
import com.solrilin.notetogether.ui.dialog.UserSelectionDialog
import com.solrilin.notetogether.ui.schedule.SetScheduleDialog

class NewNoteFragment : ImageNoteFragment<FragmentCreateMessageBinding>() {

    private var isFromHome = false
    private var contentUrl: String = ""
    private var isLoadDraft = false
    var newDraftNote: DraftNoteEntity? = null
    var rxItemDataSource: RxDataSource<ItemToolsBinding, ToolItem>? = null
    private var rxFrameItemDataSource: RxDataSource<ItemFrameBinding, FrameItem>? = null
    var rxTemplateItemDataSource: RxDataSource<ItemFrameBinding, TemplateItem>? = null
    var toolItems: List<ToolItem> = ArrayList()
    var frameItems = ArrayList<FrameItem>()
    var templateItems = ArrayList<TemplateItem>()
    private lateinit var tooltipWindow: TooltipWindow
    var colorTools = HashMap<Int, Int>()
    private var sizeTools = HashMap<Int, Float>()
    var isSelectedTemplate = false
    var curTemplateIndex = 0
    var prevTemplateIndex = 0
    var mPhotoEditor: PhotoEditor? = null
    private var currentBrush: View? = null
    var scheduledTime: Long = 0L

    private var dialog: Dialog? = null
    private var countDownTimer: CountDownTimer? = null
    private var isStartedZoomGuide = false

    private var isAddImage = false

    private lateinit var resultGalleryLauncher: ActivityResultLauncher<String>

    /**
     * Launchers are registered as property initializers so registration happens before the
     * fragment is started, which the activity result API requires.
     */
    private val requestCameraPermission: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                dispatchTakePictureIntent()
            }
        }

    private val requestCameraStoragePermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions.values.all { it }) {
                dispatchTakePictureIntent()
            }
        }

    override fun setupView(savedInstanceState: Bundle?) {
        arguments?.let {
            // Missing arguments keep the field defaults; a present bundle without the key treats
            // the screen as opened from home.
            isFromHome = it.getBoolean("isFromHome", true)
            contentUrl = it.getString("url", "")
            isLoadDraft = it.getBoolean("isLoadDraft", false)
        }

        initListItemTools()
        initFrames()
        initTemplates()

        if (viewbinding != null) {
            val viewBinding: FragmentCreateMessageBinding = viewbinding!!
            tooltipWindow = TooltipWindow(requireContext(), object :
                TooltipWindow.OnSizeChange {

                // The new size is applied only while a brush is active, and is remembered per tool
                // view id so reselecting that tool can restore it.
                override fun onSizeChange(size: Float) {
                    mPhotoEditor?.currentBrush?.let { brush ->
                        brush.setSize(size)
                        currentBrush?.let {
                            sizeTools[it.id] = size
                        }
                    }
                }
            })
            // The zoom guide timer starts once per fragment instance even if the view is rebuilt.
            if (!isStartedZoomGuide) {
                isStartedZoomGuide = true
                countDownTimer?.start()
            }

            mPhotoEditor = PhotoEditor.Builder(requireActivity() as AppCompatActivity, viewBinding.photoEditor).setPinchTextScalable(true).setDeleteView(viewBinding.btnDeleted).build()
            mPhotoEditor?.setOnPhotoEditorListener(object : OnPhotoEditorListener {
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
                    textEditorFragment.setOnTextEditorListener(
                        NewNoteTextEditorListener(
                            styleBuilder,
                            align,
                            this@NewNoteFragment,
                            graphic
                        )
                    )
                }

                override fun onStartViewChangeListener(viewType: ViewType) {}

                override fun onStopViewChangeListener(viewType: ViewType?) {
                    // Drawing edits are persisted only for a blank note; when the note was opened
                    // from a content URL nothing is saved here.
                    if (contentUrl.isEmpty()) {
                        mPhotoEditor?.exportDrawingToBitmap()?.let {
                            saveNote(it, BackgroundTypeEnum.DRAWING)
                        }
                    }
                }

                override fun onAttributeViewChangeListener(graphic: Graphic?) {
                    // Same rule as drawing: graphics are written to the database only for a note
                    // with no content URL, and otherwise the loading indicator is just dismissed.
                    if (contentUrl.isEmpty()) {
                        newDraftNote?.let { newNote ->
                            if (!databaseViewModel.isExistNote(newNote.noteId)) {
                                databaseViewModel.addNote(newNote, true)
                            }
                            when (graphic?.viewType) {
                                ViewType.Text -> {
                                    val text = graphic as Text

                                    // Saving is delete-then-insert keyed on the graphic id, so
                                    // repeated moves of one graphic keep a single row holding its
                                    // latest position, scale and rotation.
                                    if (databaseViewModel.isExistGraphic(graphic.id)) {
                                        graphic.id.let { databaseViewModel.deleteGraphic(it) }
                                    }
                                    databaseViewModel.addGraphic(
                                        GraphicEntity(
                                            graphicId = text.id,
                                            noteId = newNote.noteId,
                                            title = text.text,
                                            textColor = (text.styleBuilder?.values?.get(TextStyle.COLOR) ?: Color.BLACK) as Int,
                                            bgColor = (text.styleBuilder?.values?.get(TextStyle.BACKGROUND) ?: Color.WHITE) as Int,
                                            typeface = (text.styleBuilder?.values?.get(TextStyle.FONT_FAMILY_BY_NAME) ?: "sofia_sans_bold.ttf") as String,
                                            textSize = (text.styleBuilder?.values?.get(TextStyle.SIZE) ?: 0f) as Float,
                                            xPos = text.rootView.x.toInt(),
                                            yPos = text.rootView.y.toInt(),
                                            scale = text.rootView.scaleX,
                                            rotation = text.rootView.rotation
                                        )
                                    )
                                }
                                ViewType.Sticker -> {
                                    val sticker = graphic as Sticker

                                    // The old row is removed before the bitmap is written; if the
                                    // sticker has no bitmap, the graphic is left with no row at
                                    // all.
                                    if (databaseViewModel.isExistGraphic(graphic.id)) {
                                        databaseViewModel.deleteGraphic(graphic.id)
                                    }

                                    sticker.bitmap?.let {
                                        // The image file is named after the graphic id, so
                                        // re-saving the same sticker reuses that name; the row is
                                        // inserted only after the image path comes back.
                                        saveImage(it, graphic.id.toString()) { imagePath ->
                                            databaseViewModel.addGraphic(
                                                GraphicEntity(
                                                    graphicId = sticker.id,
                                                    noteId = newNote.noteId,
                                                    imagePath = imagePath,
                                                    title = "",
                                                    textColor = Color.BLACK,
                                                    typeface = "sofia_sans_bold.ttf",
                                                    textSize = 0f,
                                                    index = 0,
                                                    xPos = sticker.rootView.x.toInt(),
                                                    yPos = sticker.rootView.y.toInt(),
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
                        hideLoading()
                    }
                }

                override fun onAddViewListener(viewType: ViewType, numberOfAddedViews: Int) {}

                override fun onRemoveViewListener(graphic: Graphic?) {
                    // Removal is mirrored in the database only for a blank note, matching the save
                    // rules above.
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

                override fun rotationDrawing(rotation: Float) {
                    viewBinding.photoEditor.rotateSuggestTemplate(rotation)
                }

                override fun scaleDrawing(scale: Float) {
                    viewBinding.photoEditor.scaleSuggestTemplate(scale)
                }

                // Resetting clears the suggestion template's rotation and scale back to identity
                // alongside the editor transform.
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

            with(viewBinding.layoutToolbar) {
                rootView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.layout_background_color_ver_2))
                btnSend.show()
                btnSend.setOnSingleClickListener {
                    // A plain send clears any previously chosen schedule time.
                    scheduledTime = 0L

                    val dialog = UserSelectionDialog.newInstance(true).also {
                        it.setOnResponse(UserSelectionResponse(this@NewNoteFragment))
                    }
                    // The tag check stops a rapid second tap from stacking a duplicate dialog.
                    if (childFragmentManager.findFragmentByTag("UserSelectionDialog") == null) {
                        dialog.show(childFragmentManager, "UserSelectionDialog")
                    }
                }

                // Quit event
                btnClose.show()
                btnClose.setOnSingleClickListener {
                    // The interstitial is requested before exit handling runs.
                    activity?.showInterstitialAd()
                    handleOnExit()
                }

                // set up the listeners
                ivSchedule.show()
                ivSchedule.setOnSingleClickListener {
                    BaseEventTrackingManager.getInstance()?.logEvent(ScheduledSend("tap"))
                    val dialog =
                        SetScheduleDialog.newInstance(System.currentTimeMillis()).apply {
                            setOnScheduleResponse(ScheduleResponse(this@NewNoteFragment))
                        }
                    if (childFragmentManager.findFragmentByTag("SetScheduleDialog") == null) {
                        dialog.show(childFragmentManager, "SetScheduleDialog")
                    }
                }
            }

            viewBinding.viewDone.btnUndo.setOnSingleClickListener {
                BaseEventTrackingManager.getInstance()?.logEvent(NoteUndoEvent())
                mPhotoEditor?.undo()
            }
            viewBinding.viewDone.btnRedo.setOnSingleClickListener {
                BaseEventTrackingManager.getInstance()?.logEvent(NoteRedoEvent())
                mPhotoEditor?.redo()
            }
            // OK to finish drawing
            viewBinding.viewDone.btnDone.setOnSingleClickListener(DoneClickListener(viewBinding, this@NewNoteFragment))
            viewBinding.viewDone.btnReference.setOnSingleClickListener{
                // With no template chosen, both indices reset to 0 and item 0 is deselected, so
                // this needs templateItems to be non-empty or it throws.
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
                    // Brush drawing is turned off while the template list is shown so touches pick
                    // templates instead of drawing.
                    mPhotoEditor?.setBrushDrawingMode(false)
                    toggleView(viewBinding.rvSuggestTemplate, true)
                    toggleView(viewBinding.viewDraw.root, false)
                } else {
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

            viewBinding.viewDraw.ivPen.setOnSingleClickListener {
                // A second tap on the already active tool opens its size tooltip instead of only
                // reselecting it.
                if (currentBrush == it) {
                    if(!(tooltipWindow.isTooltipShown)) {
                        tooltipWindow.showToolTip(it)
                    }
                }
                draw(it)
                selectBrush(it)
            }

            viewBinding.viewDraw.ivMarker.setOnSingleClickListener {
                if (currentBrush == it) {
                    if(!(tooltipWindow.isTooltipShown)) {
                        tooltipWindow.showToolTip(it)
                    }
                }
                draw(it)
                selectBrush(it)
            }

            viewBinding.viewDraw.ivPencil.setOnSingleClickListener {
                if (currentBrush == it) {
                    if(!(tooltipWindow.isTooltipShown)) {
                        tooltipWindow.showToolTip(it)
                    }
                }
                draw(it)
                selectBrush(it)
            }

            viewBinding.viewDraw.ivEraser.setOnSingleClickListener {
                if (currentBrush == it) {
                    if(!(tooltipWindow.isTooltipShown)) {
                        tooltipWindow.showToolTip(it)
                    }
                }
                draw(it)
                selectBrush(it)
            }

            viewBinding.viewMedia.tvGallery.setOnSingleClickListener {
                isAddImage = false
                BaseEventTrackingManager.getInstance()?.logEvent(PresentPhotoLibraryEvent())
                resultGalleryLauncher.launch("image/*")
            }
            viewBinding.viewMedia.tvCamera.setOnSingleClickListener {
                val needCameraPermission = checkPermission(
                    requireContext(),
                    Manifest.permission.CAMERA
                )
                val needStoragePermission = checkStoragePermission()
                // On Q and above the camera path needs only the CAMERA grant; storage access
                // matters only on older releases, where both must be held before capturing.
                if (needCameraPermission && (needStoragePermission || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)) {
                    dispatchTakePictureIntent()
                } else {
                    // Q and above request CAMERA alone; older releases request camera and both
                    // storage permissions together, and capture only proceeds when every one of
                    // them is granted.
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

            viewBinding.viewDraw.ivColorPicker.setOnSingleClickListener {
                // Does nothing until a brush is selected; the first pick for a tool seeds its
                // colour with black so the map lookup below cannot be null.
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
            // Spacing uses the same span count of 4 as the grid layout manager; the two must
            // match.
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
                RxDataSource(layout = R.layout.item_tools, data = toolItems).apply {
                    // bindRecyclerView may return null, in which case no items are bound; errors
                    // are routed to ToolsErrorHandler.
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
                                    // Views are recycled, so the lock icon is explicitly shown or
                                    // hidden on every bind.
                                    if (item.isLocked) {
                                        viewDataBinding.imgLocked.show()
                                    } else {
                                        viewDataBinding.imgLocked.hide()
                                    }
                                    // Manage data show
                                    viewDataBinding.tvTool.setOnSingleClickListener(
                                        ToolClickListener(this@NewNoteFragment, viewHolder, item)
                                    )
                                }
                            }
                        },
                        ToolsErrorHandler
                    )
                }

            // A fresh note gets an id from the current time in milliseconds; a loaded draft keeps
            // its own note instead.
            if (!isLoadDraft) {
                newDraftNote = DraftNoteEntity(
                    noteId = System.currentTimeMillis()
                )

                // The remote image is fetched only for a new note with a URL, and the binding is
                // re-read on arrival because the view may be gone by then.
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

            // Runs for both new and draft notes, after newDraftNote has been set for a new one.
            getDraftNote()

            viewBinding.rvFrame.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            // The decoration is added only once, so a rebuilt view does not double its spacing.
            if (viewBinding.rvFrame.itemDecorationCount == 0) {
                viewBinding.rvFrame.addItemDecoration(
                    VerticalSpaceItemDecoration(space = resources.getDimension(R.dimen._10sdp).toInt(), false)
                )
            }
            viewBinding.rvFrame.setHasFixedSize(true)
            rxFrameItemDataSource =
                RxDataSource(layout = R.layout.item_frame, data = frameItems).apply {
                    bindRecyclerView(viewBinding.rvFrame)?.subscribe { viewHolder ->
                        bindingFrameView(viewHolder)
                    }
                }

            viewBinding.rvSuggestTemplate.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

            // Same once-only guard as the frame list.
            if (viewBinding.rvSuggestTemplate.itemDecorationCount == 0) {
                viewBinding.rvSuggestTemplate.addItemDecoration(
                    VerticalSpaceItemDecoration(space = resources.getDimension(R.dimen._10sdp).toInt(), false)
                )
            }
            viewBinding.rvSuggestTemplate.setHasFixedSize(true)
            rxTemplateItemDataSource =
                RxDataSource(layout = R.layout.item_frame, data = templateItems).apply {
                    bindRecyclerView(viewBinding.rvSuggestTemplate)?.subscribe { viewHolder ->
                        bindingTemplateView(viewHolder)
                    }
                }
        }
    }

}
