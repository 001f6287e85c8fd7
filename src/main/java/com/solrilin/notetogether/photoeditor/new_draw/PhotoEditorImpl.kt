/*
 * Implements PhotoEditor by routing each call to a part taken from the builder. Stickers and text
 * go to a GraphicManager built on the parent view's otherView layer. Undo, redo, brush settings
 * and drawing export go to the optional DrawingView, so those calls do nothing and the getters
 * give false or null when the builder had no drawing view. Every added item gets its own
 * MultiTouchListener tied to the delete views and the image view, which lets the user move, rotate
 * and scale it. Saving asks the parent view for its photo bitmap, then renders the whole parent
 * view, scales it and writes it to a file.
 */
package com.solrilin.notetogether.photoeditor.new_draw

import android.graphics.Bitmap
import android.graphics.Matrix
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.drawToBitmap

import com.solrilin.notetogether.photoeditor.OnSaveBitmap
import com.solrilin.notetogether.photoeditor.SaveSettings
import com.solrilin.notetogether.photoeditor.new_draw.brushtool.model.BrushConfig
import com.solrilin.notetogether.photoeditor.new_draw.text.Text
import com.solrilin.notetogether.photoeditor.new_draw.text.TextStyleBuilder

import ja.burhanrashid52.photoeditor.R

import java.io.File
import java.io.FileOutputStream

class PhotoEditorImpl(builder: PhotoEditor.Builder) : PhotoEditor {
    private val parentView: PhotoEditorView = builder.parentView
    private val imageView: ImageView = builder.imageView
    private val invalidDeleteView: View = builder.invalidDeleteView
    private val validDeleteView: View = builder.validDeleteView
    private val drawingView: DrawingView? = builder.drawingView
    /**
     * Added stickers and texts live inside parentView.otherView, the same layer that each
     * MultiTouchListener is given.
     */
    private val mGraphicManager: GraphicManager = GraphicManager(builder.parentView.otherView)
    private val isTextPinchScalable: Boolean = builder.isTextPinchScalable
    private var mOnPhotoEditorListener: OnPhotoEditorListener? = null

    /**
     * Places the sticker with Gravity.CENTER and a default transform; the overload below places it
     * at a given position instead.
     */
    override fun addImage(desiredImage: Bitmap?) {
        // Passes true, so the sticker can be pinch-scaled.
        val multiTouchListener = getMultiTouchListener(true)
        val sticker = Sticker(parentView, multiTouchListener, mGraphicManager)
        sticker.buildView(desiredImage)
        mGraphicManager.addView(sticker, Gravity.CENTER)
    }

    /**
     * The frame id, position, rotation and scale go to GraphicManager.addView unchanged, which
     * places the sticker at those values instead of centring it.
     */
    override fun addImage(desiredImage: Bitmap?, mFrameId: Long, left: Int, top: Int, rotation: Float, scale: Float) {
        val multiTouchListener = getMultiTouchListener(true)
        val sticker = Sticker(parentView, multiTouchListener, mGraphicManager)
        sticker.buildView(desiredImage)
        mGraphicManager.addView(sticker, mFrameId, left, top, rotation, scale)
    }

    override fun addText(text: String?, styleBuilder: TextStyleBuilder?) {
        val multiTouchListener = getMultiTouchListener(true)
        val graphic = Text(parentView, multiTouchListener, mGraphicManager)
        graphic.buildView(text, styleBuilder)
        // Uses the gravity stored in the style builder under GRAVITY when there is one; a null
        // builder or a missing entry falls back to Gravity.CENTER.
        val gravity: Int = styleBuilder?.values?.get(TextStyleBuilder.TextStyle.GRAVITY) as Int? ?: Gravity.CENTER
        mGraphicManager.addView(graphic, gravity)
    }

    override fun addText(text: String?, styleBuilder: TextStyleBuilder?, mFrameId: Long, left: Int, top: Int, rotation: Float, scale: Float) {
        val multiTouchListener = getMultiTouchListener(true)
        val graphic = Text(parentView, multiTouchListener, mGraphicManager)
        graphic.buildView(text, styleBuilder)
        mGraphicManager.addView(graphic, mFrameId, left, top, rotation, scale)
    }

    /**
     * Looks up the text view by id inside the graphic's root view. When the graphic is null or the
     * input is null or empty, the text and style stay as they were, but updateView still runs.
     */
    override fun editText(graphic: Graphic?, inputStr: String?, styleBuilder: TextStyleBuilder?, alignChange: Boolean) {
        val rootView = graphic?.rootView
        val txtText = rootView?.findViewById<TextView>(R.id.tvPhotoEditorText)
        if (txtText != null && !TextUtils.isEmpty(inputStr)) {
            txtText.text = inputStr
            styleBuilder?.applyStyle(txtText)
        }
        mGraphicManager.updateView(graphic)
    }

    /**
     * Undo and redo act only on the drawing history; added stickers and texts are not affected.
     */
    override fun undo() {
        drawingView?.apply {
            drawingContext.state.undo()
        }
    }

    override fun redo() {
        drawingView?.apply {
            drawingContext.state.redo()
        }
    }

    override fun exportDrawingToBitmap(): Bitmap? {
        drawingView?.apply {
            // Returns from inside the apply block, so the null below is reached only when there is
            // no drawing view.
            return drawingContext.exportDrawing()
        }
        return null
    }

    override fun saveAsFile(imagePath: String, onSaveListener: PhotoEditor.OnSaveListener) {
        saveAsFile(imagePath, SaveSettings.Builder().build(), onSaveListener)
    }

    /**
     * saveFilter hands over the photo bitmap at once; the file is then written in a delayed
     * callback, and the result is reported through onSaveListener.
     */
    override fun saveAsFile(imagePath: String, saveSettings: SaveSettings, onSaveListener: PhotoEditor.OnSaveListener) {

        parentView.saveFilter(object : OnSaveBitmap {
            override fun onBitmapReady(saveBitmap: Bitmap?) {
                // Runs 1000 ms later on the view's message queue. The file content comes from
                // drawing the whole parentView, with all its layers, rather than from saveBitmap.
                parentView.postDelayed({
                    try {
                        val file = File(imagePath)
                        // Passing false means an existing file is overwritten, not appended to.
                        val out = FileOutputStream(file, false)
                        // Scales to targetSize on both axes, so the aspect ratio is not kept. For
                        // example, a 1080×720 view with targetSize 512 is scaled by 0.474 and
                        // 0.711 to a 512×512 image. Passing true leaves the source bitmap
                        // unrecycled.
                        val bitmap = getResizedBitmap(
                            parentView.drawToBitmap(),
                            saveSettings.targetSize.toInt(),
                            saveSettings.targetSize.toInt(),
                            true
                        )
                        bitmap.compress(saveSettings.compressFormat, saveSettings.compressQuality, out)
                        bitmap.recycle()
                        out.flush()
                        out.close()
                        onSaveListener.onSuccess(imagePath)
                    } catch (e: Exception) {
                        onSaveListener.onFailure(e)
                    }
                }, 1000L)
            }

            // With a null exception the save listener is not called at all.
            override fun onFailure(e: Exception?) {
                e?.let {
                    onSaveListener.onFailure(it)
                }
            }
        })
    }

    /**
     * The same listener is passed on to the graphic manager and, when there is one, to the drawing
     * view.
     */
    override fun setOnPhotoEditorListener(onPhotoEditorListener: OnPhotoEditorListener) {
        mOnPhotoEditorListener = onPhotoEditorListener
        mGraphicManager.onPhotoEditorListener = onPhotoEditorListener
        if (drawingView != null) {
            drawingView.setOnPhotoEditorListener(mOnPhotoEditorListener)
        }
    }

    /**
     * Creates the touch listener used to move, rotate and scale an added item.
     *
     * @param isPinchScalable True/False for allowing pinch scaling of the item
     * @return Multi touch listener
     */
    private fun getMultiTouchListener(isPinchScalable: Boolean): MultiTouchListener {
        return MultiTouchListener(
            invalidDeleteView,
            validDeleteView,
            parentView.otherView,
            isPinchScalable,
            imageView
        )
    }

    override fun setBrushDrawingMode(brushDrawingMode: Boolean) {
        drawingView?.apply {
            enableDrawing(brushDrawingMode)
        }
    }

    /**
     * Reports false when there is no drawing view.
     */
    override fun getBrushDrawingMode(): Boolean = drawingView?.isDrawingEnabled ?: false

    override fun hasDrawing(): Boolean {
        drawingView?.apply {
            // Gives false when there is no drawing view or drawingContext is null.
            return drawingContext?.hasDrawing ?: false
        }
        return false
    }

    override fun setDrawing(bitmap: Bitmap) {
        // Turns drawing on first, then loads the bitmap into the drawing context.
        drawingView?.enableDrawing(true)
        drawingView?.drawingContext?.setDrawing(bitmap)
    }

    override fun setBrush(config: BrushConfig) {
        drawingView?.drawingContext?.brushConfig = config
    }

    override fun setOpacity(opacityPercent: Int) {
        drawingView?.apply {
            // Adds 1 and then divides by 100, with no clamping. For example, 0 gives 0.01, 99
            // gives 1.0 and 100 gives 1.01.
            val opacityValue = (opacityPercent + 1) / 100f
            drawingContext.brushConfig.opacity = opacityValue
        }
    }

    override fun setBrushSize(sizePercent: Float) {
        drawingView?.apply {
            // Uses the same mapping as opacity; for example, a size of 49.5 gives 0.505.
            val sizeValue = (sizePercent + 1) / 100f
            drawingContext.brushConfig.size = sizeValue
        }
    }

    override fun setBrushColor(color: Int) {
        drawingView?.drawingContext?.setBrushColor(color)
    }

    override fun getCurrentBrush(): BrushConfig? {
        return drawingView?.drawingContext?.brushConfig
    }

    override fun resetTransform() {
        drawingView?.apply {
            resetTransformation()
        }
    }

    /**
     * Works out each axis factor on its own. For example, 200×100 to 50×50 gives scaleWidth 0.25
     * and scaleHeight 0.5. The bitmap is created without filtering.
     */
    private fun getResizedBitmap(bm: Bitmap, newWidth: Int, newHeight: Int, isNecessaryToKeepOrig: Boolean): Bitmap {
        val width = bm.width
        val height = bm.height
        val scaleWidth = newWidth.toFloat() / width
        val scaleHeight = newHeight.toFloat() / height
        // CREATE A MATRIX FOR THE MANIPULATION
        val matrix = Matrix()
        // RESIZE THE BIT MAP
        matrix.postScale(scaleWidth, scaleHeight)

        // "RECREATE" THE NEW BITMAP
        val resizedBitmap = Bitmap.createBitmap(
            bm, 0, 0, width, height, matrix, false
        )
        // Recycles the source only when the caller says it does not need it; the caller must not
        // use bm afterwards in that case.
        if (!isNecessaryToKeepOrig) {
            bm.recycle()
        }
        return resizedBitmap
    }
}
