/*
 * Shared setup for the action-screen tests. linkedPair builds a linked couple. openActionScreen
 * starts the app, waits for home, navigates to the action detail with a single kiss action and
 * clicks through the first-visit guide if it shows. actionArea then exposes whatever the screen
 * placed in its content frame, so callers can tell the action from its lock.
 */
package com.solrilin.notetogether.jobs

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.solrilin.notetogether.AppRun
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.data.local.entry.Action
import com.solrilin.notetogether.ui.action.ActionFragment

/** Ben and Anna have accounts and are linked; Anna is the one signed in. Returns their uids. */
fun linkedPair(): Pair<String, String> = LinkedCouple().let { it.anna to it.ben }

/** Anna's launch lands on home; the "+" menu's action button opens the action screen with a kiss. */
fun openActionScreen(): AppRun {
    // A new AppRun launches the app for whoever is signed in, so the couple must be set up before
    // this call.
    val run = AppRun()
    run.waitFor(R.id.home)
    // Navigates through the nav controller with the action id and argument bundle directly rather
    // than tapping through the menu; the second makeBundle argument is null.
    run.screen.findNavController().navigate(
        R.id.action_home_to_action_detail, ActionFragment.makeBundle(arrayListOf(Action(type = "kiss")), null)
    )
    // Waits for the action detail destination, so the screen's child fragments exist before the
    // guide is looked up.
    run.waitFor(R.id.action_detail)
    // The guide opens by itself on the first visit; Anna steps through it to Done.
    (run.screen.childFragmentManager.findFragmentByTag("ActionGuideDialogFragment") as DialogFragment?)?.requireView()?.let { guide ->
        listOf(R.id.btnNextFromStep1, R.id.btnNextFromStep2, R.id.btnDone).forEach { run.tap(guide.findViewById(it)) }
    }
    // The run is handed back on the action screen with any guide closed.
    return run
}

/** The view the action screen shows for the chosen action: the action itself or its lock. */
val AppRun.actionArea: View? get() = view<FrameLayout>(R.id.frameContent).getChildAt(0)
