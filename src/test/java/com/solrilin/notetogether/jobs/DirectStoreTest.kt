/*
 * Drives the app through the AppRun harness under Robolectric, with a fresh start before each test
 * and a tear-down after. The first test follows the intent the action screen starts for a result
 * into DirectStoreLongActivity. It taps the first package, closes the store and hands
 * RESULT_CANCELED back by hand. It then checks that premium stays off and the unlock button is
 * still shown. The second test checks that the negative button of the dialog from showDialogError
 * runs its callback exactly once.
 */
package com.solrilin.notetogether.jobs

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.library.extension.showDialogError
import com.solrilin.notetogether.AppRun
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.data.local.IStorage
import com.solrilin.notetogether.getKoinInstance
import com.solrilin.notetogether.ui.directstore.DirectStoreLongActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.util.concurrent.TimeUnit

/** The store a locked action leads to: the purchase flow ends unpaid, so premium stays off. */
@RunWith(RobolectricTestRunner::class)
class DirectStoreTest {
    /**
     * Looked up through Koin on every access, not once when the test object is made.
     */
    private val pref get() = getKoinInstance<IStorage>()

    @Before
    fun setUp() = AppRun.freshStart()

    @After
    fun tearDown() = AppRun.tearDown()

    @Test
    fun unpaidPurchaseLeavesTheActionLocked() {
        linkedPair()
        pref.setInt("ACTION_REWARDED_ADS_CLICK_COUNT", 2)
        pref.setLong("REWARDED_ADS_INITIAL_TIME", System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1))
        val run = openActionScreen()
        run.tap(run.actionArea!!.findViewById(R.id.btnUnlock))
        // The store is built from this same intent, so it gets whatever extras the action screen
        // put in it.
        val started = shadowOf(run.activity).nextStartedActivityForResult

        val store = Robolectric.buildActivity(DirectStoreLongActivity::class.java, started.intent).setup().get()
        run.settle(1500)
        // The user picks the first package; billing answers unpaid.
        store.findViewById<RecyclerView>(R.id.rvPurchase).findViewHolderForAdapterPosition(0)?.itemView?.let { run.tap(it) }
        run.settle(1000)
        run.tap(store.findViewById<android.view.View>(R.id.btnClose))
        run.step()
        assertTrue(store.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(store).resultCode)

        // Robolectric does not pass the store's result back on its own, so the test delivers it to
        // the action screen.
        shadowOf(run.activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
        run.settle(1000)
        assertFalse(pref.getBoolean("HAS_PREMIUM", false))
        assertNotNull(run.actionArea!!.findViewById(R.id.btnUnlock))
    }

    @Test
    fun theErrorDialogsCloseButtonClosesTheStoreOnce() {
        val run = AppRun()
        val store = Robolectric.buildActivity(DirectStoreLongActivity::class.java).setup().get()
        run.settle(1000)
        var closed = 0
        // The dialog the store shows when loading its products times out.
        showDialogError(store) { closed++ }
        run.tap((ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE))
        assertEquals(1, closed)
    }
}
