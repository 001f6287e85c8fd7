/*
 * Computes a signed angle in degrees between two lines from their slopes. Each line is given as
 * two [x, y] points.
 */
package com.solrilin.notetogether.photoeditor.new_draw.touch.gesture

import kotlin.math.abs
import kotlin.math.atan

internal fun angleBetweenLines(
    fromLine: Array<FloatArray>,
    toLine: Array<FloatArray>
): Float {
    // A vertical line gets a tiny run so the slope stays finite
    val fromSlope = (fromLine[1][1] - fromLine[0][1]).toDouble() /
            (if (fromLine[1][0] - fromLine[0][0] != 0f) (fromLine[1][0] - fromLine[0][0]).toDouble()
            else 0.000000001)

    val toSlope = (toLine[1][1] - toLine[0][1]).toDouble() /
            (if (toLine[1][0] - toLine[0][0] != 0f) (toLine[1][0] - toLine[0][0]).toDouble()
            else 0.000000001)

    // Slopes whose product is exactly -1 would zero the denominator below, so 90 is returned
    // directly.
    return if ((fromSlope * toSlope) == -1.0) 90f
    else {
        val angle =
            Math.toDegrees(atan(abs((fromSlope - toSlope) / (1 + (fromSlope * toSlope))))).toFloat()
        // A steeper second line gives a negative result. For example, slopes 0 then 1 give -45.
        if (toSlope > fromSlope) -1 * angle
        else 1 * angle
    }
}
