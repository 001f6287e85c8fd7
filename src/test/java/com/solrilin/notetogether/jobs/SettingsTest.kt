/*
 * Drives home's settings tab with two users created through Firebase auth and the view models
 * rather than the UI. signUp creates each anonymous account and its userInfo document, and
 * settingsTab links them and opens settings, leaving the last signed-up user current. The
 * notification test flips a switch and reads userInfo back; the logout test checks the sign-out,
 * the return to login and the tokens left on the account.
 */
package com.solrilin.notetogether.jobs

import android.view.View
import android.widget.CheckBox
import com.google.android.material.tabs.TabLayout
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.solrilin.notetogether.AppRun
import com.solrilin.notetogether.R
import com.solrilin.notetogether.await
import com.solrilin.notetogether.base_lib.data.repository.ResponseHandler
import com.solrilin.notetogether.viewmodel.GroupViewModel
import com.solrilin.notetogether.viewmodel.UserViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * the settings tab of home: a notification switch writes its userInfo flag, and logout
 * signs out and returns to login.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @Before
    fun setUp() = AppRun.freshStart()

    @After
    fun tearDown() = AppRun.tearDown()

    private fun signUp(name: String): String {
        // The sign-in task's result is read at once, with no wait.
        val user = FirebaseAuth.getInstance().signInAnonymously().result.user!!
        // Each user gets the token token-<name>; the logout test relies on that exact value.
        UserViewModel().apply { addUserToFireStore(user, "token-$name", false, name) }
            .addUserResponse.await { it is ResponseHandler.Success }
        return user.uid
    }

    private fun AppRun.userInfo(uid: String): Map<String, Any?> {
        var data: Map<String, Any?>? = null
        // Read through a success listener and polled, since the document arrives asynchronously;
        // data stays null until then.
        Firebase.firestore.collection("userInfo").document(uid).get().addOnSuccessListener { data = it.data }
        waitUntil("userInfo/$uid") { data != null }
        return data!!
    }

    /** A linked user on the settings tab of home. */
    private fun settingsTab(): Pair<AppRun, String> {
        val ben = signUp("Ben")
        val anna = signUp("Anna")
        // Linking waits for Success, so home opens on a user who is already linked.
        GroupViewModel().apply { linkToAnotherUser(anna, ben, true, "link", null) }
            .updateRelationshipResponse.await { it is ResponseHandler.Success }
        val run = AppRun()
        run.waitFor(R.id.home)
        // The settings item lives inside the bottom navigation view.
        run.tap(run.view<View>(R.id.navigationView).findViewById(R.id.navigation_setting))
        run.settle()
        return run to anna
    }

    @Test
    fun noteNotificationSwitchWritesItsFlag() {
        val (run, anna) = settingsTab()
        run.tap(run.activity.findViewById(R.id.btnNotifications))
        run.waitFor(R.id.notification_setting)
        // The second tab holds the note notification switch; it is selected directly rather than
        // tapped.
        run.activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        run.settle()
        run.tap(run.activity.findViewById(R.id.btnNoteNotification))
        // The box shows off at once, before the write is checked.
        assertFalse(run.activity.findViewById<CheckBox>(R.id.checkbox).isChecked)
        // Each poll starts a fresh read of userInfo.
        run.waitUntil("isReceivedPushNoti off") { run.userInfo(anna)["isReceivedPushNoti"] == false }
        // A further pause, then a fresh read, so a later write flipping the flag back would still
        // fail the test.
        run.settle(500)
        val saved = run.userInfo(anna)
        assertFalse(saved["isReceivedPushNoti"] as Boolean)
        // The other two notification flags stay on: the switch writes only its own flag.
        assert(saved["isReceivedLinkedNoti"] == true && saved["isReceivedActionNoti"] == true)
    }

    @Test
    fun logoutReturnsToLogin() {
        val (run, anna) = settingsTab()
        run.tap(run.activity.findViewById(R.id.btnLogout))
        run.waitFor(R.id.login)
        // No user is signed in after logout.
        assertNull(FirebaseAuth.getInstance().currentUser)
        // This device's token is taken off the account; the other device's stays.
        val tokens = run.userInfo(anna)["tokens"] as List<*>
        // Tokens are stored as maps; only their token fields are compared.
        assertEquals(listOf("token-Anna"), tokens.map { (it as Map<*, *>)["token"] })
    }
}
