/*
 * Runs the app through the vDec2022 onboarding and "sign in later" to reach the option screen,
 * then checks both of its choices. setUp seeds a userInfo document for the demo account before any
 * run starts. optionPage reads an option page's view from the pager's inner RecyclerView, the same
 * way OnboardingTest reads onboarding pages.
 */
package com.solrilin.notetogether.start

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.solrilin.notetogether.AppRun
import com.solrilin.notetogether.R
import com.solrilin.notetogether.viewmodel.GroupViewModel
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * after the onboarding of this style and a sign-in (the store it opens is closed), the option
 * screen sends the user to link a partner, or links them with the demo account and goes home.
 */
@RunWith(RobolectricTestRunner::class)
class OptionAfterOnboardingTest {
    /**
     * The account the no-link choice links with; setUp writes its userInfo so it can be found.
     */
    private val demoAccount = "lh6V0pg7HkbU3zi9BwQ4Y7Jz8t52"

    @Before
    fun setUp() {
        AppRun.freshStart(onboardingType = "vDec2022")
        Firebase.firestore.collection("userInfo").document(demoAccount)
            .set(mapOf("userID" to demoAccount, "displayName" to "Demo", "existed" to true))
    }

    @After
    fun tearDown() = AppRun.tearDown()

    private fun reachOption(): AppRun {
        val run = AppRun()
        run.waitFor(R.id.onboarding)
        // Five taps on Next pass every onboarding page; OnboardingTest reaches login after the
        // same five.
        repeat(5) { run.tap(run.view<View>(R.id.layoutNext)) }
        run.waitFor(R.id.login)
        run.tap(run.view<View>(R.id.tvLoginLater))
        // After sign-in the app starts an activity for a result, and the option screen appears
        // only once that activity returns. The test therefore waits until the start is recorded,
        // then finishes it.
        run.waitUntil("the store after onboarding") { shadowStarted(run) }
        run.finishStartedActivity()
        run.waitFor(R.id.option_after_onboarding)
        return run
    }

    /**
     * Robolectric records activities started for a result on the activity's shadow; peek reads the
     * next one without removing it.
     */
    private fun shadowStarted(run: AppRun) =
        org.robolectric.Shadows.shadowOf(run.activity).peekNextStartedActivityForResult() != null

    private fun AppRun.optionPage(index: Int): View {
        val pager = view<ViewPager2>(R.id.viewPager)
        waitUntil("option page $index") { pager.currentItem == index }
        settle(300)
        return (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(index)!!.itemView
    }

    @Test
    fun partnerGoesToLink() {
        val run = reachOption()
        run.tap(run.optionPage(0).findViewById(R.id.layoutPartner))
        run.waitFor(R.id.link)
    }

    @Test
    fun demoAccountLinksAndGoesHome() {
        val run = reachOption()
        // The no-link choice moves the pager to page 1, whose Next links with the demo account and
        // leads home.
        run.tap(run.optionPage(0).findViewById(R.id.layoutNoLink))
        run.tap(run.optionPage(1).findViewById(R.id.layoutNext))
        run.waitFor(R.id.home)

        var linked: Boolean? = null
        // Linking is checked in the group data rather than the UI: the signed-in user must now
        // belong to a group.
        GroupViewModel().checkUserAlreadyHasAGroup(FirebaseAuth.getInstance().currentUser!!.uid) { linked = it }
        run.waitUntil("the group") { linked != null }
        assertTrue(linked!!)
    }
}
