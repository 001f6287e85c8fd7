/*
 * Base class for items on the canvas. Each instance inflates its own layout into rootView when it
 * is constructed and passes that view to setupView. Its touch callbacks send remove and move
 * gestures to the optional GraphicManager, which places the view and notifies the listener.
 */
package com.solrilin.notetogether.photoeditor.new_draw

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class Graphic(
    val context: Context,
    val layoutId: Int,
    val viewType: ViewType,
    val graphicManager: GraphicManager?
) {
    /**
     * Stays 0 until GraphicManager.addView sets it, either from rootView's hash code or from an id
     * passed in.
     */
    var id: Long = 0

    val rootView: View

    init {
        if (layoutId == 0) {
            throw UnsupportedOperationException("Layout id cannot be zero. Please define a layout")
        }
        // The layout is inflated without a parent, so its layout params come later from
        // GraphicManager. setupView is called here, before any subclass property initializers have
        // run.
        rootView = LayoutInflater.from(context).inflate(layoutId, null)
        setupView(rootView)
    }

    open fun setupView(view: View) {}

    open fun updateView(graphic: Graphic) {}

    protected fun buildGestureController(viewGroup: ViewGroup): MultiTouchListener.OnGestureControl {
        return object : MultiTouchListener.OnGestureControl {
            override fun onClick() {
                // Only Text graphics react to a tap, by passing themselves to updateView.
                if (viewType == ViewType.Text) updateView(this@Graphic)
            }

            override fun onLongClick() {

            }
        }
    }

    protected fun buildMultiTouchListener(): MultiTouchListener.OnMultiTouchListener {
        return object : MultiTouchListener.OnMultiTouchListener {
            override fun onEditTextClickListener(text: String, colorCode: Int) {

            }

            override fun onRemoveViewListener(removedView: View?) {
                Log.d("Coordinate", "remove view")
                graphicManager?.removeView(this@Graphic)
            }

            override fun onMoveListener(view: View?) {
                Log.d(
                    "Coordinate",
                    "moving key ${view?.scaleX} {${view?.x},${view?.y}}"
                )
                graphicManager?.moveView(this@Graphic)

            }

            /**
             * Unlike a move, a scale gesture is only logged and is not passed to graphicManager.
             */
            override fun onScaleListener(view: View?) {
                Log.d(
                    "Coordinate",
                    "scale key ${view?.hashCode() ?: 0} {${view?.rotation},${view?.scaleX}}"
                )
            }
        }
    }

}
