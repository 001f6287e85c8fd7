/*
 * Bitmap helpers for fit-inside scaling and rotation, plus copying shared content into the cache
 * so it can be read by file path.
 */
package com.solrilin.notetogether.base_lib.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import java.io.File
import java.io.IOException

/**
 * Scales the bitmap to fit inside newWidth x newHeight, keeping its aspect ratio. With isNecessary,
 * a bitmap that already fits is returned as it is.
 */
fun Bitmap.getResizedBitmap(newWidth: Int, newHeight: Int, isNecessary: Boolean): Bitmap {
    // The smaller ratio makes both sides fit. 2000x1000 into 1000x1000 gives min(0.5, 1.0) = 0.5,
    // so 1000x500; without isNecessary, 500x400 is scaled up by 2 to 1000x800.
    val scale = minOf(newWidth.toFloat() / width, newHeight.toFloat() / height)
    if (isNecessary && scale >= 1f) return this
    // Keeps each side at least 1 px: 1000x2 at scale 0.1 gives a height of 0.2, which becomes 1.
    return Bitmap.createScaledBitmap(this, (width * scale).toInt().coerceAtLeast(1), (height * scale).toInt().coerceAtLeast(1), true)
}

fun rotateImage(bitmap: Bitmap, degree: Float): Bitmap {
    val matrix = Matrix().apply { postRotate(degree) }
    // Returns a new bitmap; at 90 or 270 degrees its width and height are swapped.
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
}

/**
 * Copies the content at uri into one temporary file in the cache folder and returns its path, or
 * null when it cannot be read.
 */
fun Context.createCopyAndReturnRealPath(uri: Uri): String? {
    // Every call writes the same file, replacing the previous copy.
    val file = File(cacheDir, "temp_file")
    return try {
        val input = contentResolver.openInputStream(uri) ?: return null
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        file.absolutePath
    } catch (e: IOException) {
        null
    }
}
