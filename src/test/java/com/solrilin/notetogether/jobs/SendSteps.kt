/*
 * Shared UI steps for the job tests, written as extensions on AppRun so each runs against its
 * current activity. Waiting is the common pattern: a step polls with waitUntil until its fragment,
 * row or dialog exists, then calls step once more so pending work settles before a tap. shown
 * searches the activity's whole fragment tree, tapRow scrolls before looking up a view holder, and
 * confirmSend copes with whichever send dialog appears.
 */
package com.solrilin.notetogether.jobs

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.solrilin.notetogether.AppRun
import com.google.android.material.tabs.TabLayout
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.solrilin.notetogether.R
import com.solrilin.notetogether.ui.dialog.ConfirmHdPhotoDialog
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Steps the note-sending jobs share: a partner group, finding a shown dialog, picking the partner, confirming. */
object SendSteps {
    /** Ben signed up earlier; Anna is signed in and linked to him as partners. Returns Anna's uid and the group id. */
    fun signedInWithPartner(): Pair<String, String> = LinkedCouple().let { it.anna to it.groupId }

    /** Anna's launch lands on home, and the "+" menu's draw button opens a new note. */
    fun openNewNote(): AppRun = AppRun().apply {
        // Home must be reached first; the + menu and its draw button only exist there.
        waitFor(R.id.home)
        tap(view(R.id.flAdd))
        tap(view(R.id.ivDrawing))
        waitFor(R.id.new_note)
    }

    /** The fragment of this class shown anywhere in the activity (dialogs, tabs, pages). */
    fun <T : Fragment> AppRun.shown(type: Class<T>): T {
        // Set inside the condition, so the last successful lookup is what gets returned after the
        // wait.
        var found: T? = null
        waitUntil(type.simpleName) {
            found = find(activity.supportFragmentManager, type)
            found != null
        }
        // One more step after the fragment appears, so its view finishes setup before the caller
        // uses it.
        step()
        return found!!
    }

    /**
     * Depth-first over a manager's fragments, each followed by its children; the first match in
     * that order wins. A match needs a view, and a DialogFragment also needs a dialog that is
     * showing or null.
     */
    private fun <T : Fragment> find(manager: FragmentManager, type: Class<T>): T? {
        manager.fragments.forEach { fragment ->
            if (type.isInstance(fragment) && fragment.view != null &&
                (fragment !is DialogFragment || fragment.dialog?.isShowing != false)
            ) return type.cast(fragment)
            find(fragment.childFragmentManager, type)?.let { return it }
        }
        return null
    }

    /** Taps the first row of a list (or the view in it with this id). */
    fun AppRun.tapFirstRow(list: RecyclerView, rowView: Int = R.id.rootView) = tapRow(list, 0, rowView)

    /** Scrolls a list to the row at this position as a user does, and taps the row (or the view in it with this id). */
    fun AppRun.tapRow(list: RecyclerView, position: Int, rowView: Int = R.id.rootView) {
        // Waits until the adapter holds more than position items; a missing adapter counts as
        // zero.
        waitUntil("row $position in the list") { (list.adapter?.itemCount ?: 0) > position }
        list.scrollToPosition(position)
        // scrollToPosition only takes effect on the next layout, so the view holder is polled for.
        waitUntil("row $position laid out") { list.findViewHolderForAdapterPosition(position) != null }
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        // findViewById also matches the row view itself; when no view has that id, the whole row
        // is tapped.
        tap(row.findViewById(rowView) ?: row)
    }

    /** The send confirmation a free user sees: "keep normal" in the HD offer, or "sure". */
    fun AppRun.confirmSend() {
        var dialog: DialogFragment? = null
        waitUntil("the send confirmation") {
            // Tags are tried in this order, the first one found wins; a dialog whose view is not
            // created yet counts as absent.
            dialog = listOf("ConfirmHdPhotoDialog", "ConfirmSendNoteDialog").firstNotNullOfOrNull {
                activity.supportFragmentManager.findFragmentByTag(it) as DialogFragment?
            }?.takeIf { it.view != null }
            dialog != null
        }
        // A step after the dialog appears, so its buttons are ready for the tap.
        step()
        // The plain confirmation is accepted with tvSure, and the HD offer is declined with
        // tvKeepNormal.
        tap(dialog!!.requireView().findViewById(if (dialog!!.tag == "ConfirmSendNoteDialog") R.id.tvSure else R.id.tvKeepNormal))
    }

    /** A free user taps "Send HD" in the HD offer: the direct store opens, and no note is sent. */
    fun AppRun.sendHdOpensTheStoreOnly() {
        tap(shown(ConfirmHdPhotoDialog::class.java).requireView().findViewById(R.id.tvConfirm))
        // The store is started for a result, which Robolectric records instead of launching.
        val store = shadowOf(activity).nextStartedActivityForResult.intent
        // Only a substring of the class name is checked, and the name doubles as the failure
        // message.
        assertTrue(store.component!!.className, store.component!!.className.contains("DirectStore"))
        settle()
        // After the settle no messages document exists, so choosing HD sent nothing.
        assertTrue(Firebase.firestore.collection("messages").get().result.documents.isEmpty())
    }

    /** Taps the notes tab's page with this title, once the tab has turned to its last page (half a second after it opens). */
    fun AppRun.tapNotesPage(tabs: TabLayout, title: String) {
        // Waits out the tab's own page turn so it cannot override the page tapped next.
        settle(1000)
        // single fails if no tab, or more than one, has exactly this title.
        tap((0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.text == title }.view)
    }
}
