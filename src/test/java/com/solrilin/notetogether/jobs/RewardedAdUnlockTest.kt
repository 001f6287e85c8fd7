/*
 * Checks that a locked action or frame offers a rewarded ad while the stored click count is below
 * the cap, and opens the direct store once the cap is reached. Each test links a pair and opens a
 * screen through the real UI under Robolectric. It then reads the per-feature counters back from
 * IStorage, so the preference keys used here must match the ones the app writes.
 */
package com.solrilin.notetogether.jobs

import android.view.View
import com.solrilin.notetogether.AppRun
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.data.local.IStorage
import com.solrilin.notetogether.getKoinInstance
import com.solrilin.notetogether.jobs.SendSteps.shown
import com.solrilin.notetogether.jobs.SendSteps.tapRow
import com.solrilin.notetogether.photoeditor.new_draw.PhotoEditorView
import com.solrilin.notetogether.ui.dialog.RewardAdsDialog
import com.solrilin.notetogether.ui.directstore.DirectStoreLongActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** A locked action (the kiss, for a free user): rewarded ads are offered only up to the daily cap. */
@RunWith(RobolectricTestRunner::class)
class RewardedAdUnlockTest {
    private val pref get() = getKoinInstance<IStorage>()

    @Before
    fun setUp() = AppRun.freshStart()

    @After
    fun tearDown() = AppRun.tearDown()

    /**
     * Null once the action is unlocked, which is what the first test waits for; also null whenever
     * actionArea itself is null.
     */
    private val AppRun.unlockButton: View? get() = actionArea?.findViewById(R.id.btnUnlock)

    /** a free user below the daily cap watches a rewarded ad; the kiss unlocks and the count goes up. */
    @Test
    fun watchedAdUnlocksTheAction() {
        linkedPair()
        val run = openActionScreen()
        run.tap(run.unlockButton!!)

        // Looked up by tag in the action screen's child fragment manager; the cast fails the test
        // if no such dialog was added.
        val dialog = run.screen.childFragmentManager.findFragmentByTag("RewardAdsDialog") as RewardAdsDialog
        run.tap(dialog.requireView().findViewById(R.id.btnUnlock))
        run.waitUntil("the unlocked kiss") { run.unlockButton == null }
        // One watched ad moves the action counter from 0 to 1; frames keep a separate counter.
        assertEquals(1, pref.getInt("ACTION_REWARDED_ADS_CLICK_COUNT", 0))
    }

    /** a locked frame below the cap shows the rewarded ad, and lands on the note only after it. */
    @Test
    fun watchedAdPutsALockedFrameOnTheNote() {
        linkedPair()
        val run = SendSteps.openNewNote()
        // The tool at position 7 brings up the frame list rvFrame, and row 1 there is a locked
        // frame, so the ad dialog appears instead of the frame being applied.
        run.tapRow(run.view(R.id.rvTools), 7, R.id.tvTool)
        run.tapRow(run.view(R.id.rvFrame), 1, R.id.img)

        val frame = run.view<PhotoEditorView>(R.id.photoEditor).mImgFrame
        val dialog = run.shown(RewardAdsDialog::class.java)
        // Before the ad the frame view holds no drawable, so the later non-null check shows it was
        // the ad that applied the frame.
        assertNull(frame.drawable)
        run.tap(dialog.requireView().findViewById(R.id.btnUnlock))
        run.waitUntil("the frame on the note") { frame.drawable != null }
        assertEquals(1, pref.getInt("FRAME_REWARDED_ADS_CLICK_COUNT", 0))
    }

    @Test
    fun afterTheDailyCapTheStoreOpensInsteadOfAnAd() {
        linkedPair()
        // Two ads watched today (NUMBER_OF_REWARDED_ADS defaults to 2); the window ends tomorrow.
        pref.setInt("ACTION_REWARDED_ADS_CLICK_COUNT", 2)
        // Both values are written before the action screen opens, so the very first tap on unlock
        // already sees the cap reached.
        pref.setLong("REWARDED_ADS_INITIAL_TIME", System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1))
        val run = openActionScreen()
        run.tap(run.unlockButton!!)

        // At the cap no ad dialog is added at all.
        assertNull(run.screen.childFragmentManager.findFragmentByTag("RewardAdsDialog"))
        // Robolectric records started activities instead of launching them; the store is started
        // for a result, so its intent is in nextStartedActivityForResult.
        val store = shadowOf(run.activity).nextStartedActivityForResult.intent
        assertEquals(DirectStoreLongActivity::class.java.name, store.component!!.className)
        // The counter stays at 2, so opening the store is not counted as a watched ad.
        assertEquals(2, pref.getInt("ACTION_REWARDED_ADS_CLICK_COUNT", 0))
    }
}
