/*
 * Keeps the drawing layer's content and paints it. newStroke turns the current BrushConfig into a
 * Paint for each new stroke, and finished strokes go into DrawingState through add. draw paints
 * the base bitmap, then the finished strokes, then the stroke in progress, in that order.
 * DrawingState keeps finished and undone strokes and calls back into the view after each add, undo
 * or redo.
 */
package com.solrilin.notetogether.photoeditor.new_draw

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect

import com.solrilin.notetogether.photoeditor.new_draw.brushtool.data.Brush
import com.solrilin.notetogether.photoeditor.new_draw.brushtool.data.BrushesRepository
import com.solrilin.notetogether.photoeditor.new_draw.brushtool.model.BrushConfig

/**
 * What the drawing layer holds: an optional base bitmap (a saved drawing put back) and the
 * strokes drawn over it, in the layer's own coordinates.
 */
class DrawingContext(private val view: DrawingView) {

    /**
     * Starts with the Pen brush from a fresh repository. newStroke copies its values into each
     * Paint, so changing color or width affects only strokes made afterwards.
     */
    var brushConfig: BrushConfig = BrushesRepository(view.resources).get(Brush.Pen)

    val state = DrawingState { view.onDrawingChanged() }

    private var base: Bitmap? = null

    val hasDrawing: Boolean
        get() = base != null || state.strokes.isNotEmpty()

    fun setBrushColor(color: Int) {
        brushConfig.color = color
    }

    /** Replaces everything drawn with the bitmap, scaled to the layer. */
    fun setDrawing(bitmap: Bitmap) {
        // The old strokes and their redo history are dropped. The bitmap is stretched to the
        // view's size on every draw, so its aspect ratio is not kept.
        base = bitmap
        state.clear()
        view.invalidate()
    }

    /** The layer alone, without its rotation or scale; null before the view has a size. */
    fun exportDrawing(): Bitmap? {
        if (view.width <= 0 || view.height <= 0) return null
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        // Passing null leaves out any stroke in progress: only the base and finished strokes are
        // exported.
        draw(Canvas(bitmap), null)
        return bitmap
    }

    /**
     * Draws into its own layer, so eraser strokes clear only the drawing and not what lies
     * beneath it.
     */
    fun draw(canvas: Canvas, current: Stroke?) {
        val layer = canvas.saveLayer(null, null)
        base?.let {
            // The null source rect takes the whole bitmap. For example, a 500 by 500 base in a
            // 1000 by 800 view is stretched to fill it.
            canvas.drawBitmap(it, null, Rect(0, 0, view.width, view.height), null)
        }
        state.strokes.forEach { canvas.drawPath(it.path, it.paint) }
        // The stroke in progress goes last, so it shows above the finished strokes and, as an
        // eraser, clears them as it moves.
        current?.let { canvas.drawPath(it.path, it.paint) }
        canvas.restoreToCount(layer)
    }

    /** A stroke in the current brush, starting at x, y. */
    fun newStroke(x: Float, y: Float): Stroke {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            strokeWidth = brushConfig.strokeWidth
            if (brushConfig.isEraser) {
                // CLEAR ignores color: wherever the path passes, the layer's pixels become
                // transparent.
                xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            } else {
                color = brushConfig.color
                // Set after color, because setting the color also overwrites alpha. For example,
                // opacity 0.5 gives 127, since 127.5 is truncated, and 1.4 is first clamped to 1
                // and gives 255.
                alpha = (brushConfig.opacity.coerceIn(0f, 1f) * 255).toInt()
            }
        }
        // A second point a hair away makes a tap leave a round dot.
        val path = Path().apply {
            moveTo(x, y)
            lineTo(x + 0.1f, y)
        }
        return Stroke(path, paint)
    }

    class Stroke(val path: Path, val paint: Paint)
}

/** Finished strokes with undo and redo; every change is reported through onChange. */
class DrawingState(private val onChange: () -> Unit) {
    val strokes = mutableListOf<DrawingContext.Stroke>()
    private val undone = mutableListOf<DrawingContext.Stroke>()

    fun add(stroke: DrawingContext.Stroke) {
        strokes.add(stroke)
        // A new stroke ends the redo chain: once something is added, undone strokes can no longer
        // come back.
        undone.clear()
        onChange()
    }

    fun undo(): Boolean {
        // Returns false with nothing to undo, and onChange is not called then.
        if (strokes.isEmpty()) return false
        // The last drawn comes off first. For example, with strokes A, B, C, undo moves C to
        // undone and a second undo moves B. Redo then restores B before C.
        undone.add(strokes.removeAt(strokes.size - 1))
        onChange()
        return true
    }

    fun redo(): Boolean {
        if (undone.isEmpty()) return false
        strokes.add(undone.removeAt(undone.size - 1))
        onChange()
        return true
    }

    /**
     * Unlike add, undo and redo, this calls no onChange; setDrawing invalidates the view itself
     * after calling it.
     */
    fun clear() {
        strokes.clear()
        undone.clear()
    }
}
