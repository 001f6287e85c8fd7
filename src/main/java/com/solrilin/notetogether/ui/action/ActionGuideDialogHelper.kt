/*
 * Creates ActionGuideDialogFragment as a non-cancelable dialog carrying the premium flag, and
 * shows it under TAG.
 */
package com.solrilin.notetogether.ui.action

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.solrilin.notetogether.base_lib.data.local.IStorage

object ActionGuideDialogHelper {
    private const val TAG = "ActionGuideDialogFragment"
    const val ARG_HAS_PREMIUM = "ARG_HAS_PREMIUM"
    private fun newInstance(hasPremium: Boolean) = ActionGuideDialogFragment().apply {
        isCancelable = false
        arguments = Bundle().apply { putBoolean(ARG_HAS_PREMIUM, hasPremium) }
    }

    fun show(childFragmentManager: FragmentManager, pref: IStorage, hasPremium: Boolean, isForce: Boolean) {
        val showGuide = pref.getBoolean("BOOL_SHOW_GUIDE_ACTION", true)
        // An existing fragment with this tag means the guide is already showing, so a second one
        // is never added.
        if (childFragmentManager.findFragmentByTag(TAG) != null) {
            return
        }
        // The preference defaults to true when never set; isForce shows the guide even after Done
        // cleared it.
        if (showGuide || isForce) {
            try {
                val dialog = newInstance(hasPremium)
                dialog.show(childFragmentManager, TAG)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
