/*
 * Covers the two cases where the link screen refuses a partner code. In the first, the partner
 * already has the configured number of friends. In the second, the partner's account is marked for
 * deletion. Each test signs up Ben and prepares his refusal condition. It then signs up Anna,
 * launches the app and enters Ben's code through `enterCode`. It checks the refusal message, that
 * navigation stays on R.id.link, and, through `groupCount`, that no group holds Anna.
 */
package com.solrilin.notetogether.jobs

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.solrilin.notetogether.AppRun
import com.solrilin.notetogether.AppRun.Companion.signUp
import com.solrilin.notetogether.R
import com.solrilin.notetogether.await
import com.solrilin.notetogether.viewmodel.UserViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The link screen's refusals: a partner who already has the configured number of friends
 * (Remote Config `androidFeaturesLocked`), and an account waiting for deletion.
 */
@RunWith(RobolectricTestRunner::class)
class LinkRulesTest {
    @Before
    fun setUp() = AppRun.freshStart()

    @After
    fun tearDown() = AppRun.tearDown()

    /**
     * Counts the Firestore groups whose `members` array contains `uid`. The success listener fills
     * `count` asynchronously, and `waitUntil` polls until it is non-null. An empty result gives 0,
     * not null, so the wait still ends.
     */
    private fun AppRun.groupCount(uid: String): Int {
        var count: Int? = null
        Firebase.firestore.collection("groups").whereArrayContains("members", uid).get()
            .addOnSuccessListener { count = it.size() }
        waitUntil("groups of $uid") { count != null }
        return count!!
    }

    /**
     * The partner code typed here is the value `signUp` returned for the partner, not a separate
     * invitation code.
     */
    private fun AppRun.enterCode(code: String) {
        waitFor(R.id.link)
        view<EditText>(R.id.edtPartnerCode).setText(code)
        tap(view<View>(R.id.btnLink))
        // Lets the link attempt's asynchronous work and any dialog or toast it raises finish
        // before the caller asserts.
        settle()
    }

    @Test
    fun partnerWithTheMostFriendsIsRefused() {
        val ben = signUp("Ben")
        // Five groups, each pairing Ben with a different friend id, marked active and not a
        // partner link. The test expects five such friends to reach the limit.
        repeat(5) {
            Firebase.firestore.collection("groups").document()
                .set(mapOf("members" to listOf("friend$it", ben), "isActived" to true, "isPartner" to false))
        }
        val anna = signUp("Anna")
        val run = AppRun()
        run.enterCode(ben)

        // The refusal dialog is a child of the fragment hosted in R.id.container, so it is found
        // through that fragment's child manager by its tag.
        val host = run.activity.supportFragmentManager.findFragmentById(R.id.container)!!
        val dialog = host.childFragmentManager.findFragmentByTag("CONFIRM_DIALOG_TAG") as DialogFragment
        assertEquals(run.activity.getString(R.string.maximum_friends),
            dialog.requireView().findViewById<TextView>(R.id.tvDescription).text.toString())
        // Still on the link destination after the refusal, so navigation never moved to home.
        assertEquals(R.id.link, run.destination)
        // Zero groups for Anna shows the refusal happened before any group document was written.
        assertEquals(0, run.groupCount(anna))
    }

    @Test
    fun accountWaitingForDeletionIsNotLinked() {
        val ben = signUp("Ben")
        // The assertion waits until the deletion flag update reports success, so Ben is marked
        // before Anna tries to link.
        UserViewModel().apply { updateDeleteAccount(ben, true) }
            .markUpdateDeleteAccountSuccess.await { it == true }
        val anna = signUp("Anna")
        val run = AppRun()
        run.enterCode(ben)

        // This refusal shows a toast rather than the dialog used for the friend limit.
        assertEquals(run.activity.getString(R.string.toast_message_linked_delete_account), ShadowToast.getTextOfLatestToast())
        assertTrue(run.destination == R.id.link)
        assertEquals(0, run.groupCount(anna))
    }
}
