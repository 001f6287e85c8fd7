/*
 * A single lazily created AppTrackingManager holds the shared BaseEventTrackingManager; the
 * private constructor forces access through instance.
 */
package com.solrilin.notetogether.manager

import co.solvaza.library.managers.BaseEventTrackingManager

class AppTrackingManager private constructor() {
    private val baseEventTrackingManager = BaseEventTrackingManager.getInstance()


    companion object {
        val instance: AppTrackingManager by lazy { AppTrackingManager() }
    }
}
