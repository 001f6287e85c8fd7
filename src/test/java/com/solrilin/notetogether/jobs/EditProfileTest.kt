/*
 * Walks the profile edit flow for a linked user. The profile tab requires a Google sync first, so
 * the test answers the sync's sign-in activity, confirms the success dialog and backs out of its
 * loading. It then opens edit profile, sets the name, the birthday through the date picker and the
 * gender through GenderDialog, and saves. The saved userInfo document is read back and compared
 * field by field.
 */
package com.solrilin.notetogether.jobs

import android.app.Activity
import android.app.DatePickerDialog
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.solrilin.notetogether.AppRun
import com.solrilin.notetogether.R
import com.solrilin.notetogether.ui.dialog.GenderDialog
import com.solrilin.notetogether.widget.LoveItWidget
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/**
 * from the profile tab of home, the user edits name, birthday and gender and saves; the
 * userInfo document holds them and the screen closes back to home.
 */
@RunWith(RobolectricTestRunner::class)
class EditProfileTest {
    @Before
    fun setUp() = AppRun.freshStart()

    @After
    fun tearDown() = AppRun.tearDown()

    /**
     * Reads userInfo/uid, waiting until the success listener has filled it; a missing document
     * keeps the wait going.
     */
    private fun AppRun.userInfo(uid: String): Map<String, Any?> {
        var data: Map<String, Any?>? = null
        Firebase.firestore.collection("userInfo").document(uid).get().addOnSuccessListener { data = it.data }
        waitUntil("userInfo/$uid") { data != null }
        return data!!
    }

    @Test
    fun editNameBirthdayAndGender() {
        val anna = LinkedCouple().anna
        // The profile tab refreshes note widget 0 when no widget is placed: Android ignores an id
        // it does not know, Robolectric's widget manager fails on it, so the id is made known.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(AppWidgetManager.getInstance(app)).bindAppWidgetId(0, ComponentName(app, LoveItWidget::class.java))
        val run = AppRun()
        run.waitFor(R.id.home)
        // Opens the profile tab from the bottom navigation.
        run.tap(run.view<View>(R.id.navigationView).findViewById(R.id.navigation_profile))
        run.settle()
        // The profile lets only a user who synced with Google edit it: Anna syncs, and Google hands
        // her account back.
        run.tap(run.activity.findViewById(R.id.btnGoogleSync))
        // Finishes the sign-in activity with OK; the lambda passes its argument back unchanged as
        // the result data.
        run.finishStartedActivity(Activity.RESULT_OK) { it }
        // The sync's result is the latest dialog; the test waits until its confirm button is
        // shown.
        run.waitUntil("the sync's confirmation") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnConfirm)?.isShown == true }
        val synced = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.str_sync_successfully), synced.findViewById<TextView>(R.id.tvDescription).text.toString())
        run.tap(synced.findViewById(R.id.btnConfirm))
        // After the sync, the account is no longer anonymous.
        assertFalse(FirebaseAuth.getInstance().currentUser!!.isAnonymous)
        // The loading of the sync is still up; Anna cancels it with the back key.
        run.pressBack()
        // Edit is used only after the sync has finished.
        run.tap(run.activity.findViewById(R.id.btnEdit))
        run.waitFor(R.id.edit_profile)

        run.view<EditText>(R.id.etName).setText("Anna Lee")
        run.tap(run.view<View>(R.id.tvBirthday))
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // Calendar months are zero-based, so May is given by its constant rather than as 5.
            updateDate(1995, Calendar.MAY, 17)
            run.tap(getButton(DialogInterface.BUTTON_POSITIVE))
        }
        run.tap(run.view<View>(R.id.tvSelectGender))
        run.settle(500)
        // GenderDialog is a child of the edit screen, found by tag after the short settle.
        val genders = run.screen.childFragmentManager.findFragmentByTag("GenderDialog") as GenderDialog
        run.tap(genders.requireView().findViewById(R.id.tvFemale))
        // The label shows "Female", while the stored value checked below is lower-case "female".
        assertEquals("Female", run.view<TextView>(R.id.tvSelectGender).text.toString())
        run.tap(run.view<View>(R.id.btnSave))
        run.waitFor(R.id.home)

        val saved = run.userInfo(anna)
        assertEquals("Anna Lee", saved["displayName"])
        assertEquals("female", saved["gender"])
        // The birthday is stored in seconds, so it is multiplied by 1000 to get milliseconds;
        // reading it as Number accepts whichever numeric type comes back. Only year, month and day
        // are compared, in the default time zone.
        val birthday = Calendar.getInstance().apply { timeInMillis = (saved["birthday"] as Number).toLong() * 1000 }
        assertEquals(listOf(1995, Calendar.MAY, 17),
            listOf(birthday[Calendar.YEAR], birthday[Calendar.MONTH], birthday[Calendar.DAY_OF_MONTH]))
    }
}
