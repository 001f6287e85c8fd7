package com.solrilin.notetogether.photoeditor.new_draw

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import com.solrilin.notetogether.photoeditor.new_draw.touch.gesture.ScaleGestureDetector
import com.solrilin.notetogether.photoeditor.new_draw.touch.gesture.TwoFingersTranslationDetector
import com.solrilin.notetogether.photoeditor.new_draw.touch.gesture.angleBetweenLines

/**
 * The drawing layer. With drawing on, one finger draws in the current brush and two fingers
 * move, rotate and scale the layer (strokes are kept in the layer's own coordinates). A double tap
 * on a moved layer asks the listener to reset it.
 */
class DrawingView(context: Context) : View(context) {

    val drawingContext = DrawingContext(this)

    var isDrawingEnabled = false
        private set

    private var listener: OnPhotoEditorListener? = null

    private val transform = Matrix()
    private val inverse = Matrix()
    private var rotationSum = 0f
    private var scaleSum = 1f

    private var current: DrawingContext.Stroke? = null
    private var multiTouch = false
    private var ignoreTouch = false
    private var lastLine: Array<FloatArray>? = null

    private val scaleDetector = ScaleGestureDetector { factor ->
        if (multiTouch && factor > 0f) {
            transform.postScale(factor, factor, width / 2f, height / 2f)
            scaleSum *= factor
            listener?.scaleDrawing(scaleSum)
        }
    }

    private val translationDetector = TwoFingersTranslationDetector { moveX, moveY ->
        transform.postTranslate(moveX, moveY)
    }

    private val doubleTapDetector = GestureDetector(context,
        object : GestureDetector.SimpleOnGestureListener() {
            override fun onDoubleTap(e: MotionEvent): Boolean {
                if (transform.isIdentity) return false
                ignoreTouch = true
                listener?.onResetDrawing() ?: resetTransformation()
                return true
            }
        })

    fun setOnPhotoEditorListener(onPhotoEditorListener: OnPhotoEditorListener?) {
        listener = onPhotoEditorListener
    }

    /** Turning drawing on also shows the layer; turning it off leaves what is drawn in view. */
    fun enableDrawing(enable: Boolean) {
        isDrawingEnabled = enable
        if (enable) visibility = VISIBLE
    }

    fun resetTransformation() {
        transform.reset()
        rotationSum = 0f
        scaleSum = 1f
        invalidate()
    }

    internal fun onDrawingChanged() {
        invalidate()
        listener?.onStopViewChangeListener(ViewType.Drawing)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        canvas.concat(transform)
        drawingContext.draw(canvas, current)
        canvas.restore()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isDrawingEnabled) return false
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            ignoreTouch = false
            multiTouch = false
        }
        doubleTapDetector.onTouchEvent(event)
        scaleDetector.onTouchEvent(event)
        translationDetector.onTouchEvent(event)
        if (ignoreTouch) {
            current = null
            return true
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val point = toLayer(event.x, event.y)
                current = drawingContext.newStroke(point[0], point[1])
                listener?.onStartViewChangeListener(ViewType.Drawing)
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                // A second finger turns the touch into a move of the layer; the stroke is dropped.
                multiTouch = true
                current = null
                lastLine = line(event)
            }
            MotionEvent.ACTION_POINTER_UP -> lastLine = null
            MotionEvent.ACTION_MOVE -> {
                if (multiTouch) {
                    rotate(event)
                } else {
                    current?.let {
                        for (i in 0 until event.historySize) {
                            val point = toLayer(event.getHistoricalX(i), event.getHistoricalY(i))
                            it.path.lineTo(point[0], point[1])
                        }
                        val point = toLayer(event.x, event.y)
                        it.path.lineTo(point[0], point[1])
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                current?.let { drawingContext.state.add(it) }
                current = null
            }
            MotionEvent.ACTION_CANCEL -> current = null
        }
        invalidate()
        return true
    }

    private fun rotate(event: MotionEvent) {
        if (event.pointerCount < 2) return
        val line = line(event)
        lastLine?.let {
            // The angle is counter-clockwise positive; the matrix turns clockwise for positive
            // degrees.
            val angle = angleBetweenLines(it, line)
            transform.postRotate(-angle, width / 2f, height / 2f)
            rotationSum += angle
            listener?.rotationDrawing(rotationSum)
        }
        lastLine = line
    }

    private fun line(event: MotionEvent): Array<FloatArray> =
        arrayOf(
            floatArrayOf(event.getX(0), event.getY(0)),
            floatArrayOf(event.getX(1), event.getY(1))
        )

    private fun toLayer(x: Float, y: Float): FloatArray {
        transform.invert(inverse)
        val point = floatArrayOf(x, y)
        inverse.mapPoints(point)
        return point
    }
}
