package com.solrilin.notetogether.ui.editnote

import android.graphics.Bitmap
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import co.solvaza.library.managers.BaseEventTrackingManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.minimize.android.rxrecycleradapter.RxDataSource
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.data.local.entry.BackgroundTypeEnum
import com.solrilin.notetogether.base_lib.data.model.FrameItem
import com.solrilin.notetogether.base_lib.data.model.TextConfig
import com.solrilin.notetogether.base_lib.data.model.ToolItem
import com.solrilin.notetogether.base_lib.data.model.Tools
import com.solrilin.notetogether.base_lib.management.BackgroundColorEvent
import com.solrilin.notetogether.base_lib.management.BackgroundImageEvent
import com.solrilin.notetogether.base_lib.management.NoteAddImageEvent
import com.solrilin.notetogether.base_lib.management.PresentLocationEvent
import com.solrilin.notetogether.base_lib.management.PresentPaintEvent
import com.solrilin.notetogether.base_lib.management.PresentStickerEvent
import com.solrilin.notetogether.base_lib.management.PresentTextEditorEvent
import com.solrilin.notetogether.base_lib.utils.gone
import com.solrilin.notetogether.base_lib.utils.show
import com.solrilin.notetogether.databinding.FragmentCreateMessageBinding
import com.solrilin.notetogether.databinding.ItemFrameBinding
import com.solrilin.notetogether.databinding.ItemToolsBinding
import com.solrilin.notetogether.photoeditor.new_draw.PhotoEditor
import com.solrilin.notetogether.photoeditor.new_draw.text.TextStyleBuilder

class NewNoteFragment : ImageNoteFragment<FragmentCreateMessageBinding>() {

    private var selectedNewFrame: ArrayList<String>? = null

    // edit tool
    var mPhotoEditor: PhotoEditor? = null
    var rxItemDataSource: RxDataSource<ItemToolsBinding, ToolItem>? = null
    private var rxFrameItemDataSource: RxDataSource<ItemFrameBinding, FrameItem>? = null
    lateinit var toolItems: List<ToolItem>
    var curToolIndex = 0
    var prevToolIndex = 0
    private var currentBackgroundColor: Int = 0
    private var isAddImage = false
    private var currentBrush: View? = null
    private var currentTool: Tools? = null
    private lateinit var resultGalleryLauncher: ActivityResultLauncher<String>


    // Resets the photo editor, logs the tool's event and shows the panels for the picked tool.
    fun onItemMenuClick(tool: Tools) {
        when (tool) {
            Tools.FILL -> {
                mPhotoEditor?.apply {
                    // Every tool but DRAW resets the editor's transform and turns brush drawing
                    // off first, so strokes do not carry into the new tool.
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
                                    // The rounded drawable is set first so the color filter tints
                                    // that shape rather than whatever image was shown before.
                                    imageSource.setImageDrawable(
                                        ContextCompat.getDrawable(
                                            requireContext(),
                                            R.drawable.bg_white_rounded_6
                                        )
                                    )
                                    imageSource.setColorFilter(color)
                                }
                            }
                            // The note is saved with the picked color as its background source;
                            // the image argument is null because no bitmap is chosen here.
                            saveNote(null, BackgroundTypeEnum.SOURCE, color)
                            // Selecting a color or cancelling both hand the highlight back from
                            // FILL to the tool that was active before it, so FILL never stays
                            // marked in the tool list.
                            toolItems[curToolIndex].selected = false
                            curToolIndex = prevToolIndex
                            toolItems[curToolIndex].selected = true
                            // Without this refresh the list keeps drawing the old selection,
                            // because only the items' selected flags were changed.
                            rxItemDataSource?.updateAdapter()
                        }

                        override fun onCancel() {
                            toolItems[curToolIndex].selected = false
                            curToolIndex = prevToolIndex
                            toolItems[curToolIndex].selected = true
                            rxItemDataSource?.updateAdapter()
                        }

                    })
            }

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
                        // Each sticker added bumps this counter by one, from 0 when the key is not
                        // yet stored, before startDirectStore runs, so that call sees the new
                        // count.
                        val showCount = pref.getInt("TIME_TO_SHOW_DIRECT_STORE", 0)
                        pref.setInt("TIME_TO_SHOW_DIRECT_STORE", showCount + 1)
                        startDirectStore()
                    }
                })
            }

            Tools.DRAW -> {
                viewbinding?.apply {
                    BaseEventTrackingManager.getInstance()?.logEvent(PresentPaintEvent())
                    // The pen view is the default brush the first time DRAW opens; later openings
                    // reuse the brush picked last.
                    if (currentBrush == null) {
                        currentBrush = viewDraw.ivPen
                    }
                    currentBrush?.let { view ->
                        initBrushes()
                        draw(view)
                        selectBrush(view)
                    }
                    // DRAW is the only panel that shows the reference, undo and redo buttons; the
                    // BACKGROUND and FRAME panels hide them again.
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

            Tools.LOCATION -> {
                BaseEventTrackingManager.getInstance()?.logEvent(PresentLocationEvent())
                mPhotoEditor?.apply {
                    resetTransform()
                    brushDrawingMode = false
                }
                // Location handling goes on through the permission check; nothing more is done
                // here.
                checkLocationPermission()

            }

            Tools.FRAME -> {
                // The frame list is read again each time FRAME opens, so changes stored since the
                // last opening are picked up. An absent key makes this null.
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
                // The frame list is refreshed after the frame panel is made visible, so it draws
                // with the newly read selection.
                rxFrameItemDataSource?.updateAdapter()
            }

            Tools.IMAGE -> {
                // This flag marks that the gallery pick is for adding an image to the note, set
                // before the picker opens.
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
        // This is recorded for every tool, including the else branch that does nothing else.
        currentTool = tool
    }
}
