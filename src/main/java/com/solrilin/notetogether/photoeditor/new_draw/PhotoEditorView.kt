/*
 * A RelativeLayout that stacks the editor's layers as children, in drawing order. From bottom to
 * top they are a background copy of the photo, the photo, a suggestion template, the drawing view,
 * the layer holding added stickers and text, and a frame. The init block styles each layer from
 * the XML attributes and then adds them in that order, so later layers draw over earlier ones. The
 * drawing view starts hidden and is fitted to the photo's bounds through the photo's fixed id. The
 * public methods change the frame and template layers and hand the photo's bitmap to a save
 * callback.
 */
package com.solrilin.notetogether.photoeditor.new_draw

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import com.solrilin.notetogether.photoeditor.FilterImageView
import com.solrilin.notetogether.photoeditor.OnSaveBitmap

import ja.burhanrashid52.photoeditor.R

class PhotoEditorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

    companion object {
        private val TAG = PhotoEditorView::class.java.simpleName
        /**
         * Set as imageSource's id so that the drawing view's ALIGN rules can refer to it.
         */
        private const val imgSrcId = 1
        private const val shapeSrcId = 2
    }

    var backgroundSource: FilterImageView = FilterImageView(context)
    var imageSource: FilterImageView = FilterImageView(context)
    var mImgFrame: FilterImageView = FilterImageView(context)
    var mImgTemplate: FilterImageView = FilterImageView(context)
    val drawingView: DrawingView = DrawingView(context)
    var otherView: RelativeLayout = RelativeLayout(context)

    init {
        // Setup image attributes

        val imgSrcParam = setupImageSource(attrs)

        // Setup other view
        val otherLayoutParam = setupOtherView()

        // Setup drawing view
        val drawingViewParam = setupDrawingView()

        // Child order sets the z-order, so the frame added last covers the drawing and the
        // stickers. One params object is shared by the four image layers.
        addView(backgroundSource, imgSrcParam)
        addView(imageSource, imgSrcParam)
        addView(mImgTemplate, imgSrcParam)
        addView(drawingView, drawingViewParam)
        addView(otherView, otherLayoutParam)
        addView(mImgFrame, imgSrcParam)

    }

    private fun setupOtherView(): LayoutParams {
        val params =
            LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        // -1 is RelativeLayout.TRUE, which switches the rule on.
        params.addRule(CENTER_IN_PARENT, -1)
        return params
    }

    private fun setupImageSource(attrs: AttributeSet?): LayoutParams {
        imageSource.setId(imgSrcId)
        imageSource.setAdjustViewBounds(true)
        imageSource.setScaleType(ImageView.ScaleType.CENTER_CROP)
        backgroundSource.setScaleType(ImageView.ScaleType.CENTER_CROP)
        // A view built in code, with no attrs, gets no border, corner radius or source image, and
        // the frame keeps its default scale type.
        if (attrs != null) {
            val a =
                context.obtainStyledAttributes(attrs, R.styleable.PhotoEditorView)
            // Defaults to -1 when the border_width attribute is missing.
            val borderWidth =
                a.getDimensionPixelSize(R.styleable.PhotoEditorView_border_width, -1)
                    .toFloat()
            imageSource.borderWidth = borderWidth
            val borderColor =
                a.getColor(R.styleable.PhotoEditorView_border_color, Color.BLACK)
            imageSource.borderColor = borderColor
            val radius =
                a.getDimensionPixelSize(R.styleable.PhotoEditorView_corner_radius, 0)
                    .toFloat()
            backgroundSource.cornerRadius = radius
            imageSource.cornerRadius = radius
            mImgFrame.cornerRadius = radius
            // FIT_XY stretches the frame image across the whole view, whatever its aspect ratio.
            mImgFrame.scaleType = (ImageView.ScaleType.FIT_XY)
            mImgFrame.borderColor = borderColor
            mImgFrame.borderWidth = borderWidth
            mImgTemplate.cornerRadius = radius
            val imgSrcDrawable = a.getDrawable(R.styleable.PhotoEditorView_photo_src)
            // The same drawable is shown in both the background layer and the photo layer.
            if (imgSrcDrawable != null) {
                imageSource.setImageDrawable(imgSrcDrawable)
                backgroundSource.setImageDrawable(imgSrcDrawable)
            }
            val templateDrawable = a.getDrawable(R.styleable.PhotoEditorView_template_src)
            if (templateDrawable != null) {
                mImgTemplate.setImageDrawable(templateDrawable)
            }
        }

        val imgSrcParam =
            LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        imgSrcParam.addRule(CENTER_IN_PARENT, -1)
        return imgSrcParam
    }

    private fun setupDrawingView(): LayoutParams {
        // Starts GONE, so only the image layers and the overlay layer show at first.
        drawingView.visibility = GONE
        val drawingViewParam =
            LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        drawingViewParam.addRule(CENTER_IN_PARENT, -1)
        // Aligns all four edges to imageSource, so drawing covers only the photo's bounds.
        drawingViewParam.addRule(ALIGN_TOP, imgSrcId)
        drawingViewParam.addRule(ALIGN_BOTTOM, imgSrcId)
        drawingViewParam.addRule(ALIGN_LEFT, imgSrcId)
        drawingViewParam.addRule(ALIGN_RIGHT, imgSrcId)
        return drawingViewParam
    }

    fun saveFilter(onSaveBitmap: OnSaveBitmap) {
        // Calls back at once with imageSource's bitmap; onFailure is never called from here.
        onSaveBitmap.onBitmapReady(imageSource.bitmap)
    }

    fun setFrameImageBitmap(bitmap: Bitmap?) {
        mImgFrame.setImageBitmap(bitmap)
    }

    fun rotateSuggestTemplate(rotation: Float) {
        // The sign is flipped, so the template turns the other way; for example, 30 gives -30.
        mImgTemplate.rotation = -rotation
    }

    fun scaleSuggestTemplate(scale: Float) {
        // Uses the same factor on both axes, so the template keeps its proportions.
        mImgTemplate.scaleX = scale
        mImgTemplate.scaleY = scale
    }

}
