/*
 * Offers navigate overloads that log any navigation exception as an error instead of throwing.
 */
package com.solrilin.notetogether.extension

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import timber.log.Timber

fun NavController.navigateSafe(
    @IdRes resId: Int,
    args: Bundle? = null,
    navOptions: NavOptions? = null
) {
    try {
        navigate(resId, args, navOptions)
    } catch (e: Exception) {
        Timber.e(e)
    }
}

/**
 * A two-argument call resolves here rather than to the three-argument overload, since no default
 * is needed; it passes null options.
 */
fun NavController.navigateSafe(@IdRes resId: Int, args: Bundle? = null) {
    navigateSafe(resId, args, null)
}

fun NavController.navigateSafe(@IdRes resId: Int) {
    navigateSafe(resId, null)
}
