package com.solrilin.notetogether.ui.editnote

import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.transition.Slide
import androidx.transition.TransitionManager
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.data.model.NoteToolConfig
import com.solrilin.notetogether.base_lib.data.model.ToolItem
import com.solrilin.notetogether.base_lib.data.model.Tools
import com.solrilin.notetogether.base_lib.management.RemoteConfigValues
import com.solrilin.notetogether.databinding.FragmentCreateMessageBinding
import com.solrilin.notetogether.photoeditor.new_draw.PhotoEditor
import com.solrilin.notetogether.photoeditor.new_draw.brushtool.data.Brush
import com.solrilin.notetogether.photoeditor.new_draw.brushtool.data.BrushesRepository
import com.solrilin.notetogether.ui.custom_view.TooltipWindow

class NewNoteFragment : ImageNoteFragment<FragmentCreateMessageBinding>(){
    var mPhotoEditor: PhotoEditor? = null

    lateinit var toolItems: List<ToolItem>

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
        if(!getPref().getBoolean("HAS_PREMIUM", false)){
            // Only the second element of the NOTE_TOOL_LOCKED pair is parsed, as text, into the
            // list of locked tool keys.
            val noteConfig = NoteToolConfig.getNoteToolConfig(RemoteConfigValues.NOTE_TOOL_LOCKED.second.toString())
            if (noteConfig.lockedList.isNotEmpty()) {
                // Keys are matched to fixed list positions, so reordering the list above locks the
                // wrong tools; unknown keys are ignored, and no key maps to FRAME at index 7, so
                // it is never locked here.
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

    private fun initBrushes() {
        val viewBinding = viewbinding ?: return
        val view = currentBrush

        // Lowers every tool except the current one by a third of its height; with no current
        // brush, the eraser stays up and the other three drop.
        when(view) {
            viewBinding.viewDraw.ivMarker -> {
               with(viewBinding.viewDraw) {
                   // The 600 ms delay lets layout finish first, because height is 0 before
                   // measuring and the offset would come out as 0.
                   viewBinding.viewDraw.ivPen.postDelayed({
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

    fun toggleView(view: View, show: Boolean) {
        val slide = Slide(Gravity.BOTTOM)

        slide.duration = 400
        slide.addTarget(view.id)

        // The slide runs across the whole root view but targets only this view's id, so a view
        // without an id is not animated.
        TransitionManager.beginDelayedTransition(viewbinding!!.rootView as ViewGroup, slide)
        // GONE, not INVISIBLE, so the space it used is released when hidden.
        view.setVisibility(if (show) View.VISIBLE else View.GONE)
    }

    private var currentBrush:View? = null
    private lateinit var previousBrush: View


    private fun draw(view: View) {
        mPhotoEditor?.setBrushDrawingMode(true)
        val brushRepository = BrushesRepository(resources)
        val viewBinding = viewbinding ?: return
        when (view) {
            viewBinding.viewDraw.ivPen -> {
                val config = brushRepository.get(Brush.Pen)
                if(!sizeTools.containsKey(view.id))
                {
                    // The first time a tool is picked, its repository size is saved under the view
                    // id so later picks reuse it.
                    sizeTools[view.id] = config.size
                    sizeTools[view.id]?.let { tooltipWindow.initLayout(it) }
                }
                else {
                    // The stored size for this tool id wins over the repository default, so a size
                    // chosen earlier survives switching tools; the fallback only applies if the
                    // map held a null.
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

    var colorTools : HashMap<Int, Int> = HashMap()
    private var sizeTools: HashMap<Int, Float> = HashMap()
    private fun selectBrush(view: View) {
        val viewBinding = viewbinding ?: return
        // Returns before anything changes when no brush has been selected yet, so the first call
        // never moves or recolours a tool; currentBrush has to be set elsewhere before this can
        // work.
        previousBrush = currentBrush ?: return
        currentBrush = view
        // Every tool starts black the first time it is selected; colours stay keyed by view id
        // afterwards.
        if(colorTools.containsKey(view.id).not()) {
            colorTools[view.id] = ContextCompat.getColor(requireContext(), R.color.black)
        }

            // The eraser is forced to white on every selection and the colour picker is made
            // unclickable, so its colour cannot be changed; its brush colour is not sent to the
            // editor here.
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
            val colorId = colorTools[view.id]
            if (colorId != null) {
                (viewBinding.viewDraw.vColorPicker.background as GradientDrawable).apply {
                    setColor(colorId)
                }
            }


        // The chosen tool slides back to its resting position while the one it replaces drops by a
        // third of its height, matching the lowered state set in initBrushes.
        view.animate().translationY(0f).setInterpolator(AccelerateInterpolator()).duration = 300
        // Reselecting the current tool leaves previous equal to current, and lowering it here
        // would undo the raise just started above.
        if (currentBrush!= previousBrush) {
            previousBrush.animate().translationY((previousBrush.height / 3).toFloat()).setInterpolator(
                AccelerateInterpolator()).duration = 300
        }
    }

    private lateinit var tooltipWindow: TooltipWindow

    }
