/*
 * Its one method has an empty default body, so overriding is optional.
 */
package com.solrilin.notetogether.base_lib.data.model

interface AppOpenAdsBehavior {
    fun displayAppOpenAds(from: StateRunning) {
    }
}
