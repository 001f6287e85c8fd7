/*
 * Drives the app from a fresh start through the login screen and checks both ways out of it. setUp
 * resets the app with AppRun.freshStart and marks onboarding as shown, so each run opens on login.
 * Each test taps a button, waits for the link screen, then reads back the Firebase user and the
 * userInfo document through savedUser.
 */
package com.solrilin.notetogether.start

import android.app.Activity
import android.view.View
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.solrilin.notetogether.AppRun
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.data.local.IStorage
import com.solrilin.notetogether.getKoinInstance
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * a user who has seen the onboarding and is signed out lands on login; signing in with Google
 * or later writes the user's userInfo and leads to the link screen.
 */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @Before
    fun setUp() {
        AppRun.freshStart()
        // The flag is written after freshStart, so it is part of the state the new AppRun starts
        // from; the tests expect to open on login with it set.
        getKoinInstance<IStorage>().setBoolean("IS_SHOW_ON_BOARDING", true)
    }

    @After
    fun tearDown() = AppRun.tearDown()

    /** The signed-in user's userInfo document, as login saved it and as the store holds it. */
    private fun AppRun.savedUser(): Map<String, Any?> {
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        // Login must also keep the uid in local storage as senderID, so every caller of savedUser
        // asserts that too.
        assertEquals(uid, getKoinInstance<IStorage>().getString("senderID", ""))
        var data: Map<String, Any?>? = null
        // The read is asynchronous and data stays null until the success listener fills it;
        // waitUntil holds the test on that, labelled with the document path.
        Firebase.firestore.collection("userInfo").document(uid).get().addOnSuccessListener { data = it.data }
        waitUntil("userInfo/$uid") { data != null }
        return data!!
    }

    @Test
    fun googleSignIn() {
        val run = AppRun()
        run.waitFor(R.id.login)
        run.tap(run.view<View>(R.id.btnGoogleLogin))
        // The sign-in intent comes back as the activity result, as the account picker returns it.
        val signIn = run.finishStartedActivity(Activity.RESULT_OK) { it }
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", signIn.action)
        run.waitFor(R.id.link)
        // The Google path must leave a non-anonymous user, the opposite of what signInLater
        // asserts.
        assertFalse(FirebaseAuth.getInstance().currentUser!!.isAnonymous)
        assertEquals(true, run.savedUser()["existed"])
    }

    @Test
    fun signInLater() {
        val run = AppRun()
        run.waitFor(R.id.login)
        run.tap(run.view<View>(R.id.tvLoginLater))
        run.waitFor(R.id.link)
        assertTrue(FirebaseAuth.getInstance().currentUser!!.isAnonymous)
        // Signing in later uses an anonymous Firebase user, and its saved document carries the
        // fixed name Anonymous.
        assertEquals("Anonymous", run.savedUser()["displayName"])
    }
}
