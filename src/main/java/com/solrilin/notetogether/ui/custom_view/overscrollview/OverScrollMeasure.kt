/*
 * Exposes a vertical scroll offset for overscroll code to read.
 */
package com.solrilin.notetogether.ui.custom_view.overscrollview

interface OverScrollMeasure {

    val scrollY: Int

}
