/*
 * Runs the delete-account flow end to end against Firestore. openSurvey brings a linked user from
 * the settings tab, through the confirmation dialog, to the survey. The tests then check the
 * userInfo and deletions documents through small query helpers. Each helper starts a Firestore
 * read, stores the success listener's result in a local and polls with waitUntil until it is set,
 * so calling one inside another waitUntil simply repeats the read. Dialogs are found by tag in the
 * child fragment manager of the screen that shows them, which is why that screen is captured
 * before the dialog opens.
 */
package com.solrilin.notetogether.jobs

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.solrilin.notetogether.AppRun
import com.solrilin.notetogether.R
import com.solrilin.notetogether.await
import com.solrilin.notetogether.ui.dialog.RetrieveAccountDialog
import com.solrilin.notetogether.viewmodel.SurveyDeleteAccountViewModel
import com.solrilin.notetogether.viewmodel.UserViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * from the settings tab the user confirms deleting the account, fills in the survey and
 * continues: a deletions document is written and userInfo is marked deleted. Retrieving the
 * account on the success screen removes the record and clears the mark.
 */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest {
    @Before
    fun setUp() = AppRun.freshStart()

    @After
    fun tearDown() = AppRun.tearDown()

    /**
     * The fields of userInfo/uid. A missing document gives null data, so the wait keeps going
     * instead of returning.
     */
    private fun AppRun.userInfo(uid: String): Map<String, Any?> {
        var data: Map<String, Any?>? = null
        Firebase.firestore.collection("userInfo").document(uid).get().addOnSuccessListener { data = it.data }
        waitUntil("userInfo/$uid") { data != null }
        return data!!
    }

    /**
     * Every deletions record whose userID is uid. No match yields an empty list, which ends the
     * wait at once, so an empty result is a real answer.
     */
    private fun AppRun.deletionsOf(uid: String): List<Map<String, Any?>> {
        var docs: List<Map<String, Any?>>? = null
        Firebase.firestore.collection("deletions").whereEqualTo("userID", uid).get()
            .addOnSuccessListener { result -> docs = result.documents.map { it.data!! } }
        waitUntil("deletions of $uid") { docs != null }
        return docs!!
    }

    /**
     * The manager is passed as a lambda so it is looked up again on every poll, because the screen
     * hosting the dialog can change while waiting. The wait ends once the dialog has a view, and
     * the cast fails if the tag names something else.
     */
    private fun AppRun.dialog(manager: () -> androidx.fragment.app.FragmentManager, tag: String): DialogFragment {
        waitUntil(tag) { (manager().findFragmentByTag(tag) as DialogFragment?)?.view != null }
        return manager().findFragmentByTag(tag) as DialogFragment
    }

    /** A linked user goes from the settings tab, through the confirmation, to the survey. */
    private fun openSurvey(): Pair<AppRun, String> {
        val anna = LinkedCouple().anna
        val run = AppRun()
        run.waitFor(R.id.home)
        // The settings item inside the bottom navigation view.
        run.tap(run.view<View>(R.id.navigationView).findViewById(R.id.navigation_setting))
        run.settle()
        // The confirm dialog is a child of this screen, so the screen is captured before the tap.
        val home = run.screen
        run.tap(run.activity.findViewById(R.id.btnDeleteAccount))
        val confirm = run.dialog({ home.childFragmentManager }, "CONFIRM_DIALOG_TAG")
        run.tap(confirm.requireView().findViewById(R.id.btnConfirm))
        run.waitFor(R.id.survey_delete_account)
        return run to anna
    }

    @Test
    fun deleteAccountThenRetrieveIt() {
        val (run, anna) = openSurvey()
        run.view<EditText>(R.id.edtEmail).setText("anna@example.com")
        run.tap(run.view<View>(R.id.btnReasonPrivacy))
        run.view<EditText>(R.id.edtOtherReason).setText("too many apps")
        // Continue is enabled only after a valid email, so the address is filled in first.
        run.tap(run.view<View>(R.id.btnContinue))
        // The isDeleted mark is the sign that the deletion went through; each poll reads userInfo
        // again.
        run.waitUntil("isDeleted") { run.userInfo(anna)["isDeleted"] == true }
        val record = run.deletionsOf(anna).single()
        assertEquals("anna@example.com", record["email"])
        // The chosen reason's key comes first, then the free text.
        assertEquals(listOf("privacy", "too many apps"), record["reasons"])

        // The success dialog belongs to the survey screen, so the screen is captured here.
        val survey = run.screen
        val success = run.dialog({ survey.childFragmentManager }, "SuccessfulAccountDeletionFragment")
        run.tap(success.requireView().findViewById(R.id.btnRetrieveMyAccount))
        run.waitUntil("isDeleted cleared") { run.userInfo(anna)["isDeleted"] == false }
        // Waits until the deletions query comes back empty.
        run.waitUntil("deletion record removed") { run.deletionsOf(anna).isEmpty() }
        // After retrieval, the retrieve dialog sits in the child manager of whichever fragment is
        // now in the container, resolved again on each poll; home follows.
        run.dialog({ run.activity.supportFragmentManager.findFragmentById(R.id.container)!!.childFragmentManager },
            RetrieveAccountDialog.TAG)
        run.waitFor(R.id.home)
    }

    /** Continue stays off until a valid email is typed, so no deletion goes out without one. */
    @Test
    fun continueNeedsAValidEmail() {
        val run = openSurvey().first
        val email = run.view<EditText>(R.id.edtEmail)
        val continueButton = run.view<View>(R.id.btnContinue)
        assertFalse(continueButton.isEnabled)
        email.setText("anna@")
        // Lets the screen react to the text before the button is read; "anna@" has no domain, so
        // Continue stays off.
        run.settle(300)
        assertFalse(continueButton.isEnabled)
        email.setText("anna@example.com")
        run.settle(300)
        assertTrue(continueButton.isEnabled)
    }

    /**
     * On a later start the settings entry reads "Retrieve my account" and undoes the deletion.
     */
    @Test
    fun retrieveFromTheSettingsEntryOnALaterStart() {
        val anna = LinkedCouple().anna
        // Writes the deletion record directly through the view model and waits for a non-null
        // deletionAccount value, which the activity then stores.
        val deletion = SurveyDeleteAccountViewModel().apply { deleteAccount(anna, "anna@example.com") }
            .deletionAccount.await { it != null }
        // Marks userInfo as deleted, as the survey does on success.
        UserViewModel().apply { updateDeleteAccount(anna, true) }
            .markUpdateDeleteAccountSuccess.await { it == true }
        val run = AppRun()
        run.waitFor(R.id.home)
        // The earlier run's survey screen kept the deletion item, as it does on success.
        run.activity.storedDeletionItem(deletion)
        run.tap(run.view<View>(R.id.navigationView).findViewById(R.id.navigation_setting))
        run.settle()
        val home = run.screen

        // With a stored deletion, the settings entry shows the retrieve label.
        assertEquals(run.activity.getString(R.string.retrieve_my_account),
            run.activity.findViewById<TextView>(R.id.textDeleteAccount).text.toString())
        // The same button now retrieves the account instead of deleting it.
        run.tap(run.activity.findViewById(R.id.btnDeleteAccount))
        run.waitUntil("isDeleted cleared") { run.userInfo(anna)["isDeleted"] == false }
        run.waitUntil("deletion record removed") { run.deletionsOf(anna).isEmpty() }
        run.dialog({ home.childFragmentManager }, RetrieveAccountDialog.TAG)
        // Once the account is retrieved, the label reads delete again.
        assertEquals(run.activity.getString(R.string.delete_account),
            run.activity.findViewById<TextView>(R.id.textDeleteAccount).text.toString())
    }
}
