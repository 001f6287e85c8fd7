package com.solrilin.notetogether.photoeditor.new_draw;

import android.view.MotionEvent;

import com.solrilin.notetogether.photoeditor.new_draw.text.TextStyleBuilder;

/**
 * Events of the editor. Java, so implementers may declare the parameters nullable or not.
 */
public interface OnPhotoEditorListener {
    /** A text graphic was tapped: the listener opens an editor for it. */
    void onEditTextChangeListener(Graphic graphic, String text, int colorCode,
                                  TextStyleBuilder styleBuilder, int align);

    void onAddViewListener(ViewType viewType, int numberOfAddedViews);

    void onRemoveViewListener(Graphic graphic);

    /** A stroke started on the drawing layer. */
    void onStartViewChangeListener(ViewType viewType);

    /** The drawing layer changed: a stroke ended, or an undo or redo. */
    void onStopViewChangeListener(ViewType viewType);

    /** A graphic was added, moved or edited. */
    void onAttributeViewChangeListener(Graphic graphic);

    void onTouchSourceImage(MotionEvent event);

    /** Rotation of the drawing layer so far, in degrees counter-clockwise. */
    void rotationDrawing(float rotation);

    /** Scale of the drawing layer so far. */
    void scaleDrawing(float scale);

    /** A double tap on a moved drawing layer asks for the transform to be reset. */
    void onResetDrawing();
}
