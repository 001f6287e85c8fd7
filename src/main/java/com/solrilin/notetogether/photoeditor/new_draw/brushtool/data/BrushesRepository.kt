package com.solrilin.notetogether.photoeditor.new_draw.brushtool.data

import android.content.res.Resources
import android.graphics.Color

import com.solrilin.notetogether.photoeditor.new_draw.brushtool.model.BrushConfig

/**
 * Gives a fresh config for each brush, so changes made to one config never reach the next.
 * Sizes are fractions of the largest stroke width, which follows the screen density.
 */
class BrushesRepository(private val resources: Resources) {

    fun get(brush: Brush): BrushConfig {
        val maxWidth = MAX_WIDTH_DP * resources.displayMetrics.density
        return when (brush) {
            Brush.Pen -> BrushConfig(brush, 0.1f, 1f, Color.BLACK, maxWidth)
            Brush.Marker -> BrushConfig(brush, 0.2f, 0.5f, Color.BLACK, maxWidth)
            Brush.Pencil -> BrushConfig(brush, 0.1f, 0.8f, Color.BLACK, maxWidth)
            Brush.HardEraser -> BrushConfig(brush, 0.15f, 1f, Color.WHITE, maxWidth)
        }
    }

    private companion object {
        const val MAX_WIDTH_DP = 50f
    }
}
