package com.solrilin.notetogether.ui.capture

/**
 * Bundle keys under which the image preview screen reads its two picture paths.
 */
const val LARGE_PICTURE = "large"
const val SMALL_PICTURE = "small"
