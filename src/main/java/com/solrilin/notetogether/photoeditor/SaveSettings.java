/*
 * Holds an immutable copy of three save options, taken from a Builder when build runs. The builder
 * starts at 1024, JPEG and quality 100. Each setter returns the builder, so calls chain. Changing
 * the builder later does not reach a SaveSettings that is already built.
 */
package com.solrilin.notetogether.photoeditor;

import android.graphics.Bitmap;

/**
 * How PhotoEditor.saveAsFile writes the picture: the square size it is scaled to, and the
 * compression format and quality.
 */
public class SaveSettings {
    private final int targetSize;
    private final Bitmap.CompressFormat compressFormat;
    private final int compressQuality;

    private SaveSettings(Builder builder) {
        targetSize = builder.targetSize;
        compressFormat = builder.compressFormat;
        compressQuality = builder.compressQuality;
    }

    public int getTargetSize() {
        return targetSize;
    }

    public Bitmap.CompressFormat getCompressFormat() {
        return compressFormat;
    }

    public int getCompressQuality() {
        return compressQuality;
    }

    /**
     * Callers read targetSize, compressFormat and compressQuality straight from the builder too.
     * The two flags are kept for the callers that set them; the save always captures the whole
     * view as it is shown. The "_2" setters are the same setters under the names some callers
     * use.
     */
    public static class Builder {
        private boolean isClearViewsEnabled = true;
        private boolean isTransparencyEnabled = true;
        public int targetSize = 1024;
        public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        /**
         * With PNG, Bitmap.compress ignores quality, since the format is lossless.
         */
        public int compressQuality = 100;

        public Builder setClearViewsEnabled(boolean clearViewsEnabled) {
            isClearViewsEnabled = clearViewsEnabled;
            return this;
        }

        public Builder setTransparencyEnabled(boolean transparencyEnabled) {
            isTransparencyEnabled = transparencyEnabled;
            return this;
        }

        /**
         * Takes any int; no range is checked here, so 0 or a negative size passes straight
         * through.
         */
        public Builder setTargetSize(int size) {
            targetSize = size;
            return this;
        }

        /**
         * Not clamped either; Bitmap.compress expects a value from 0 to 100.
         */
        public Builder setCompressQuality(int quality) {
            compressQuality = quality;
            return this;
        }

        public Builder setClearViewsEnabled_2(boolean clearViewsEnabled) {
            return setClearViewsEnabled(clearViewsEnabled);
        }

        public Builder setTransparencyEnabled_2(boolean transparencyEnabled) {
            return setTransparencyEnabled(transparencyEnabled);
        }

        public Builder setTargetSize_2(int size) {
            return setTargetSize(size);
        }

        public Builder setCompressQuality_2(int quality) {
            return setCompressQuality(quality);
        }

        /**
         * Each call makes a new SaveSettings from the builder's current values, so one builder can
         * produce several settings.
         */
        public SaveSettings build() {
            return new SaveSettings(this);
        }
    }
}
