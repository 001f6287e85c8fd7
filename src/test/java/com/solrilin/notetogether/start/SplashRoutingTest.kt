/*
 * Starts a new AppRun after preparing storage and Firestore, then checks which screen the splash
 * opens. Every test begins from freshStart and ends with tearDown. Each test writes its state
 * before creating the AppRun that routes on it.
 */
package com.solrilin.notetogether.start

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.solrilin.notetogether.AppRun
import com.solrilin.notetogether.AppRun.Companion.signUp
import com.solrilin.notetogether.R
import com.solrilin.notetogether.await
import com.solrilin.notetogether.base_lib.data.local.IStorage
import com.solrilin.notetogether.base_lib.data.repository.ResponseHandler
import com.solrilin.notetogether.getKoinInstance
import com.solrilin.notetogether.viewmodel.GroupViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The splash's routing of a signed-out user who has seen the onboarding and of signed-in users. */
@RunWith(RobolectricTestRunner::class)
class SplashRoutingTest {
    @Before
    fun setUp() = AppRun.freshStart()

    @After
    fun tearDown() = AppRun.tearDown()

    @Test
    fun signedOutAfterOnboardingGoesToLogin() {
        getKoinInstance<IStorage>().setBoolean("IS_SHOW_ON_BOARDING", true)
        AppRun().waitFor(R.id.login)
    }

    @Test
    fun signedInWithoutAGroupGoesToLink() {
        // signUp comes from AppRun's companion and returns the new user's uid; the splash must
        // also store that uid locally as senderID.
        val uid = signUp("Anna")
        AppRun().waitFor(R.id.link)
        assertEquals(uid, getKoinInstance<IStorage>().getString("senderID", ""))
    }

    @Test
    fun signedInWithAGroupGoesHome() {
        // Ben gets his own anonymous uid before Anna signs up. The link is awaited until
        // updateRelationshipResponse holds a Success, so the group exists before the splash looks
        // for it.
        val ben = FirebaseAuth.getInstance().signInAnonymously().result.user!!.uid
        val anna = signUp("Anna")
        GroupViewModel().apply { linkToAnotherUser(anna, ben, true, "link", null) }
            .updateRelationshipResponse.await { it is ResponseHandler.Success }
        AppRun().waitFor(R.id.home)
    }

    @Test
    fun accountMarkedDeletedGoesToLogin() {
        val uid = signUp("Anna")
        // A userInfo whose displayName is Deleted Account counts as deleted, so the splash sends
        // even a signed-in user to login.
        Firebase.firestore.collection("userInfo").document(uid).update(mapOf("displayName" to "Deleted Account"))
        AppRun().waitFor(R.id.login)
    }
}
