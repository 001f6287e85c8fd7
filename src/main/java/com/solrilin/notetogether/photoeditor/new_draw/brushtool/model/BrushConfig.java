package com.solrilin.notetogether.photoeditor.new_draw.brushtool.model;

import com.solrilin.notetogether.photoeditor.new_draw.brushtool.data.Brush;

/**
 * Settings of the current brush. Size and opacity are fractions from 0 to 1; the stroke width
 * in pixels is size times maxWidth. An eraser clears the drawing layer and ignores its colour.
 */
public class BrushConfig {
    private final Brush brush;
    private float size;
    private float opacity;
    private int color;
    private final float maxWidth;

    public BrushConfig(Brush brush, float size, float opacity, int color, float maxWidth) {
        this.brush = brush;
        this.size = size;
        this.opacity = opacity;
        this.color = color;
        this.maxWidth = maxWidth;
    }

    public boolean isEraser() {
        return brush == Brush.HardEraser;
    }

    public float getSize() {
        return size;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public float getOpacity() {
        return opacity;
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getStrokeWidth() {
        return size * maxWidth;
    }
}
