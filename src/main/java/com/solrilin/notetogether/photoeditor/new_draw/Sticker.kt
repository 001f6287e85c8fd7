package com.solrilin.notetogether.photoeditor.new_draw

import android.graphics.Bitmap
import android.view.ViewGroup
import android.widget.ImageView

import ja.burhanrashid52.photoeditor.R

/**
 * An image graphic.
 */
class Sticker(
    private val parentView: ViewGroup,
    private val multiTouchListener: MultiTouchListener,
    graphicManager: GraphicManager?
) : Graphic(parentView.context, R.layout.photo_editor_sticker, ViewType.Sticker, graphicManager) {

    var bitmap: Bitmap? = null
        private set

    fun buildView(desiredImage: Bitmap?) {
        bitmap = desiredImage
        rootView.findViewById<ImageView>(R.id.imgPhotoEditorImage).setImageBitmap(desiredImage)
        multiTouchListener.onGestureControl = buildGestureController(parentView)
        multiTouchListener.onMultiTouchListener = buildMultiTouchListener()
        rootView.setOnTouchListener(multiTouchListener)
    }
}
