/*
 * Resolves a tag to one fragment and remembers it, so repeat calls give the same instance until it
 * starts being removed.
 */
package co.solvaza.library.views.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * A fragment a screen keeps under a tag: the instance in use, or the creator of a fresh one when it
 * is gone or being removed.
 */
class MaintainFragment(
    val tag: String,
    var fragment: Fragment?,
    val creator: () -> Fragment
) {
    /** The kept fragment, else the one shown under the tag, else a new one from the creator. */
    fun loadFragment(activity: FragmentActivity): Fragment {
        // A removing fragment is skipped at both steps, so a fragment being torn down is never
        // handed back.
        val current = fragment?.takeIf { !it.isRemoving }
            ?: activity.supportFragmentManager.findFragmentByTag(tag)?.takeIf { !it.isRemoving }
            ?: creator()
        fragment = current
        return current
    }
}
