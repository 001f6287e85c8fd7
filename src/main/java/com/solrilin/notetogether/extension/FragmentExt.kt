/*
 * Wraps Navigation calls, toasts and activity-level clipboard, share and link helpers for use from
 * fragments; navigation failures are logged as warnings instead of thrown.
 */
package com.solrilin.notetogether.extension

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.solrilin.notetogether.base_lib.utils.copyCodeToClipboard
import com.solrilin.notetogether.base_lib.utils.openWebLink
import com.solrilin.notetogether.base_lib.utils.shareMessageToOtherApp
import timber.log.Timber

fun Fragment.navigateTo(
    destination: Int,
    bundle: Bundle? = null,
    option: NavOptions? = null
) {
    try {
        findNavController().navigate(destination, bundle, option)
    } catch (e: Exception) {
        Timber.w(e)
    }
}

fun Fragment.navigateToWithAction(action: NavDirections) {
    try {
        findNavController().navigate(action)
    } catch (e: Exception) {
        Timber.w(e)
    }
}

fun Fragment.goBack() {
    try {
        findNavController().popBackStack()
    } catch (e: Exception) {
        Timber.w(e)
    }
}

/**
 * Unlike the navigation helpers above, this has no try/catch, so it throws when the fragment has
 * no NavController; it returns true only when an entry sits below the current one.
 */
fun Fragment.canGoBack(): Boolean = findNavController().previousBackStackEntry != null

fun Fragment.showShortToast(msg: String) {
    // The toast is skipped when the fragment is detached, because activity is then null.
    if (activity != null) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
    }
}

fun Fragment.showLongToast(msg: String) {
    if (activity != null) {
        Toast.makeText(activity, msg, Toast.LENGTH_LONG).show()
    }
}

fun Fragment.copyCodeToClipboard(content: String, message: String) {
    // requireActivity throws when the fragment is not attached, so these three delegates must be
    // called only while it is attached.
    requireActivity().copyCodeToClipboard(content, message)
}

fun Fragment.shareMessageToOtherApp(content: String) {
    requireActivity().shareMessageToOtherApp(content)
}

fun Fragment.openWebLink(url: String) {
    requireActivity().openWebLink(url)
}
