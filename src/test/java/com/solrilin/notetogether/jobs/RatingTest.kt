/*
 * Tests the rating prompt on home. `linkedUser` prepares Anna as a stored, linked user so a launch
 * lands on home. The tests then set the stored send counter RATING_SHOW_THREAD_HOLD. At 2 the
 * dialog appears, the counter resets to 0 and only the direct store was started. Its positive
 * button then opens the market page. At 1 no dialog shows and the counter stays unchanged.
 */
package com.solrilin.notetogether.jobs

import android.app.Dialog
import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.firebase.auth.FirebaseAuth
import com.solrilin.notetogether.AppRun
import com.solrilin.notetogether.R
import com.solrilin.notetogether.await
import com.solrilin.notetogether.base_lib.data.local.IStorage
import com.solrilin.notetogether.base_lib.data.repository.ResponseHandler
import com.solrilin.notetogether.getKoinInstance
import com.solrilin.notetogether.ui.directstore.DirectStoreLongActivity
import com.solrilin.notetogether.viewmodel.GroupViewModel
import com.solrilin.notetogether.viewmodel.UserViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The rating prompt home shows once the user has sent enough notes. */
@RunWith(RobolectricTestRunner::class)
class RatingTest {
    @Before
    fun setUp() = AppRun.freshStart()

    @After
    fun tearDown() = AppRun.tearDown()

    /** Anna, signed in and linked with Ben, whose next launch lands on home. */
    private fun linkedUser() {
        // Ben exists only as a uid for the link. Anna is the user signed in last, so her session
        // is the one the app starts with.
        val ben = FirebaseAuth.getInstance().signInAnonymously().result.user!!.uid
        val anna = FirebaseAuth.getInstance().signInAnonymously().result.user!!
        // Waits for a Success so Anna's user document exists before the link and before launch.
        UserViewModel().apply { addUserToFireStore(anna, "", false, "Anna") }
            .addUserResponse.await { it is ResponseHandler.Success }
        GroupViewModel().apply { linkToAnotherUser(anna.uid, ben, true, "link", null) }
            .updateRelationshipResponse.await { it is ResponseHandler.Success }
    }

    /**
     * Picks a showing AlertDialog by its title text, so other dialogs home may show are ignored.
     */
    private fun ratingDialog(): AlertDialog? = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
        .firstOrNull { it.isShowing && it.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text == "Rate and Review Loveit?" }

    @Test
    fun ratingIsOfferedAfterTheSendThreshold() {
        linkedUser()
        // Two notes sent (NewNoteFragment counts each send).
        getKoinInstance<IStorage>().setInt("RATING_SHOW_THREAD_HOLD", 2)
        val run = AppRun()
        run.waitFor(R.id.home)
        val dialog = ratingDialog()!!
        // Showing the prompt resets the counter to 0, so it is not offered again on the next
        // launch.
        assertEquals(0, getKoinInstance<IStorage>().getInt("RATING_SHOW_THREAD_HOLD", -1))
        // The system's in-app rating was asked for (no Play Store here, so it shows nothing): what
        // started is the launch's direct store alone; the store page opens only on the user's answer.
        val started = generateSequence { shadowOf(run.activity).nextStartedActivity }.toList()
        assertEquals(listOf(DirectStoreLongActivity::class.java.name), started.map { it.component?.className })

        run.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        // The positive answer starts a market URI for the app's package.
        assertEquals("market://details?id=com.solrilin.notetogether", shadowOf(run.activity).nextStartedActivity.dataString)
    }

    @Test
    fun noRatingBeforeTheThreshold() {
        linkedUser()
        getKoinInstance<IStorage>().setInt("RATING_SHOW_THREAD_HOLD", 1)
        AppRun().waitFor(R.id.home)
        assertNull(ratingDialog())
        // Below the threshold the counter is left as it was.
        assertEquals(1, getKoinInstance<IStorage>().getInt("RATING_SHOW_THREAD_HOLD", -1))
    }
}
