/*
 * Attaches the root views of Graphic objects to one ViewGroup, places them and reports changes to
 * onPhotoEditorListener. The first addView places a new graphic by gravity and takes its id from
 * the view's hash code. The second restores a graphic at a given id, position, rotation and
 * uniform scale, and does not notify the listener. The touch callbacks in Graphic call back into
 * removeView and moveView.
 */
package com.solrilin.notetogether.photoeditor.new_draw

import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

class GraphicManager(private val mViewGroup: ViewGroup) {
    var onPhotoEditorListener: OnPhotoEditorListener? = null

    fun addView(graphic: Graphic, align: Int) {
        val rootView = graphic.rootView
        graphic.id = rootView.hashCode().toLong()

        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // Any gravity other than CENTER, LEFT or RIGHT adds no rule, so RelativeLayout puts the
        // view at the parent's top-left.
        when (align) {
            Gravity.CENTER -> params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
            Gravity.LEFT -> {
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE)
                params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
            }
            Gravity.RIGHT -> {
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
                params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
            }
        }

        mViewGroup.addView(rootView, params)
        // Deferred with post, so the listener can read rootView.x and y after the view has been
        // laid out.
        mViewGroup.post {
            Log.d("Coordinate", "x, y ${rootView.x}, ${rootView.y}")
            onPhotoEditorListener?.run {
                onAttributeViewChangeListener(graphic)
            }
        }
    }

    fun addView(graphic: Graphic, id: Long, left: Int, top: Int, rotation: Float, scale: Float) {
        val rootView = graphic.rootView
        graphic.id = id
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // Position is set through x and y, not through layout rules, and one scale value covers
        // both axes: with scale 1.5, width and height both grow 1.5 times.
        rootView.apply {
            this.x = left.toFloat()
            this.y = top.toFloat()
            this.rotation = rotation
            this.scaleX = scale
            this.scaleY = scale
        }
        mViewGroup.addView(rootView, params)
    }

    fun removeView(graphic: Graphic) {
        val rootView = graphic.rootView
        mViewGroup.removeView(rootView)
        onPhotoEditorListener?.run {
            onRemoveViewListener(graphic)
        }
    }

    fun updateView(graphic: Graphic?) {
        if (graphic != null) {
            val viewIndex = mViewGroup.indexOfChild(graphic.rootView)
            // A graphic that is not a child of the group is ignored, and the listener is not
            // called.
            if (viewIndex != -1) {
                mViewGroup.updateViewLayout(graphic.rootView, graphic.rootView.layoutParams)
                onPhotoEditorListener?.run {
                    onAttributeViewChangeListener(graphic)
                }
            }
        }
    }


    /**
     * Only notifies the listener; the view itself is left unchanged.
     */
    fun moveView(graphic: Graphic) {
        onPhotoEditorListener?.run {
            onAttributeViewChangeListener(graphic)
        }
    }

    fun scaleView(graphic: Graphic) {
        onPhotoEditorListener?.run {
            onAttributeViewChangeListener(graphic)
        }
    }
}
