package com.solrilin.notetogether.photoeditor.new_draw;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.solrilin.notetogether.photoeditor.SaveSettings;
import com.solrilin.notetogether.photoeditor.new_draw.brushtool.model.BrushConfig;
import com.solrilin.notetogether.photoeditor.new_draw.text.TextStyleBuilder;

/**
 * Drawing editor over a PhotoEditorView; PhotoEditorImpl is the implementation. Java, so that
 * Kotlin callers may use getX/setX pairs as properties (currentBrush, brushColor,
 * brushDrawingMode).
 */
public interface PhotoEditor {
    void addImage(Bitmap desiredImage);

    /** Adds a sticker at a saved id, position, rotation and scale. */
    void addImage(Bitmap desiredImage, long frameId, int left, int top, float rotation,
                  float scale);

    void addText(String text, TextStyleBuilder styleBuilder);

    /** Adds a text at a saved id, position, rotation and scale. */
    void addText(String text, TextStyleBuilder styleBuilder, long frameId, int left, int top,
                 float rotation, float scale);

    void editText(Graphic graphic, String inputStr, TextStyleBuilder styleBuilder,
                  boolean alignChange);

    void undo();

    void redo();

    /** The drawing layer alone, or null when there is none. */
    Bitmap exportDrawingToBitmap();

    void saveAsFile(String imagePath, OnSaveListener onSaveListener);

    void saveAsFile(String imagePath, SaveSettings saveSettings, OnSaveListener onSaveListener);

    void setOnPhotoEditorListener(OnPhotoEditorListener onPhotoEditorListener);

    /** True turns touch drawing on (and shows the drawing layer); false stops it. */
    void setBrushDrawingMode(boolean brushDrawingMode);

    boolean getBrushDrawingMode();

    boolean hasDrawing();

    /** Puts a saved drawing back as the base of the drawing layer. */
    void setDrawing(Bitmap bitmap);

    void setBrush(BrushConfig config);

    void setOpacity(int opacityPercent);

    void setBrushSize(float sizePercent);

    void setBrushColor(int color);

    default int getBrushColor() {
        BrushConfig brush = getCurrentBrush();
        return brush == null ? 0 : brush.getColor();
    }

    BrushConfig getCurrentBrush();

    /** Puts the drawing layer back to no rotation, scale or shift. */
    void resetTransform();

    interface OnSaveListener {
        void onSuccess(String imagePath);

        void onFailure(Exception exception);
    }

    /**
     * Collects the views of a PhotoEditorView for PhotoEditorImpl, which reads the fields. With no
     * delete view set, a detached view stands in for it.
     */
    class Builder {
        public final Context context;
        public final PhotoEditorView parentView;
        public final ImageView imageView;
        public final DrawingView drawingView;
        public View invalidDeleteView;
        public View validDeleteView;
        public boolean isTextPinchScalable = true;

        public Builder(Context context, PhotoEditorView photoEditorView) {
            this.context = context;
            parentView = photoEditorView;
            imageView = photoEditorView.getImageSource();
            drawingView = photoEditorView.getDrawingView();
            invalidDeleteView = new View(context);
            validDeleteView = invalidDeleteView;
        }

        /** The one view shown while a graphic is dragged; dropping the graphic on it removes it. */
        public Builder setDeleteView(View deleteView) {
            invalidDeleteView = deleteView;
            validDeleteView = deleteView;
            return this;
        }

        public Builder setPinchTextScalable(boolean textPinchScalable) {
            isTextPinchScalable = textPinchScalable;
            return this;
        }

        public PhotoEditor build() {
            return new PhotoEditorImpl(this);
        }
    }
}
