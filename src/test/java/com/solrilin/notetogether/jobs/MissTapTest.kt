/*
 * Tests the home heart that sends "misses" between partners. A tap writes one miss document from
 * Anna to Ben and shows the sent dialog. Misses Ben sent earlier today open the received dialog
 * when Anna's home loads. A free user already at the daily tap limit is sent to the store instead
 * of sending. Every test starts from `LinkedCouple`, then opens home with `home()` and reads
 * Firestore `misses` directly.
 */
package com.solrilin.notetogether.jobs

import android.view.View
import com.google.android.material.imageview.ShapeableImageView
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.solrilin.notetogether.AppRun
import com.solrilin.notetogether.R
import com.solrilin.notetogether.await
import com.solrilin.notetogether.base_lib.data.local.IStorage
import com.solrilin.notetogether.getKoinInstance
import com.solrilin.notetogether.ui.home.HomeFragment
import com.solrilin.notetogether.ui.main.MainFragment
import com.solrilin.notetogether.viewmodel.MissViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.TimeZone

/** a tap on the home heart sends a miss; the partner's app shows the misses received today. */
@RunWith(RobolectricTestRunner::class)
class MissTapTest {
    @Before
    fun setUp() = AppRun.freshStart()

    @After
    fun tearDown() = AppRun.tearDown()

    private fun home(): AppRun {
        val app = AppRun()
        app.waitFor(R.id.home)
        // Home counts as ready only once the partner avatar is disabled. The tests treat that
        // state as the partner card being filled.
        app.waitUntil("the partner card") { !app.view<ShapeableImageView>(R.id.ivPartnerAvatar).isEnabled }
        return app
    }

    private fun AppRun.pressHeart() = tap(view<View>(R.id.ivHeartAnim))

    /**
     * Reads the task's `result` directly, so it is called only where the Firestore fake answers
     * without waiting.
     */
    private fun misses() = Firebase.firestore.collection("misses").get().result.documents

    @Test
    fun heartTapSendsOneMissToThePartner() {
        val couple = LinkedCouple()
        val app = home()
        app.pressHeart()
        app.waitUntil("the miss") { misses().isNotEmpty() }
        // `single()` also checks that one tap wrote exactly one document.
        val miss = misses().single()
        assertEquals(couple.anna, miss["senderID"])
        assertEquals(couple.ben, miss["receiverID"])
        // The value is compared as a Long through Number because Firestore may hand back a numeric
        // field as Long or Double.
        assertEquals(1L, (miss["value"] as Number).toLong())
        // The home tab lives in MainFragment's `frame_container`, and the sent dialog is attached
        // to that tab's child manager.
        val homeTab = (app.screen as MainFragment).childFragmentManager.findFragmentById(R.id.frame_container) as HomeFragment
        app.waitUntil("the sent dialog") { homeTab.childFragmentManager.findFragmentByTag("SentMissesDialog") != null }
    }

    /** Ben's misses of this morning, seen on an afternoon clock (a zone where it is now 14:00-21:59). */
    @Test
    fun partnersMissesTodayShowTheReceivedDialog() {
        val couple = LinkedCouple()
        // Picks a zone where the current hour is between 14 and 21, so 07:00 today is certainly
        // earlier today, whatever the machine's own zone. For example, at 10:30 UTC a zone at
        // UTC+5 reads 15:30 and qualifies.
        val zone = TimeZone.getAvailableIDs().map { TimeZone.getTimeZone(it) }.first { Calendar.getInstance(it)[Calendar.HOUR_OF_DAY] in 14..21 }
        TimeZone.setDefault(zone)
        // Sets only the hour on today's date, so minutes and seconds stay at the current time.
        // Dividing by 1000 gives the seconds `sendMisses` is passed.
        val morning = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 7) }.timeInMillis / 1000
        MissViewModel().apply { sendMisses(couple.ben, couple.anna, morning, missQuantity = 3) }.sendMissesResponse.await()
        val app = home()
        app.waitUntil("the received misses dialog") {
            app.activity.supportFragmentManager.findFragmentByTag("ReceivedMissesDialog") != null
        }
        val dialog = app.activity.supportFragmentManager.findFragmentByTag("ReceivedMissesDialog")!!
        // The dialog's arguments carry the received total, here the 3 misses Ben sent.
        assertEquals(3, dialog.requireArguments().getInt("value"))
    }

    @Test
    fun freeUserAtTheDailyLimitIsSentToTheStoreAndSendsNothing() {
        LinkedCouple()
        // Writes the storage keys home reads for today's taps: the time of the last tap is now,
        // and the count is 3. The test expects that count to be the free limit.
        getKoinInstance<IStorage>().apply {
            setLong("TAP_MISS_TIME", System.currentTimeMillis())
            setInt("TAP_MISS_BUTTON_COUNT", 3)
        }
        val app = home()
        app.pressHeart()
        // The next started activity is the store screen. Its class name is also the assertion's
        // message, so a failure shows what was started instead.
        val started = shadowOf(app.activity).nextStartedActivity
        assertTrue(started.component!!.className, started.component!!.className.contains("DirectStore"))
        // Waits 4 s so a miss, if one were sent, would have time to reach Firestore before the
        // emptiness check.
        app.settle(4000)
        assertTrue(misses().isEmpty())
    }
}
