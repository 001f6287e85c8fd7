/*
 * Walks the onboarding pager by tapping the shared Next control, and reaches into the pager's
 * RecyclerView for the views of one page. Each test picks the onboarding style through
 * freshStart's onboardingType, which decides what the pages hold. In vDec2022 the third page's
 * about icon opens the widget guide; in vRealPeople2 the first page's opens the about dialog.
 */
package com.solrilin.notetogether.start

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.solrilin.notetogether.AppRun
import com.solrilin.notetogether.R
import com.solrilin.notetogether.base_lib.data.local.IStorage
import com.solrilin.notetogether.getKoinInstance
import com.solrilin.notetogether.ui.onboard.AboutDialog
import com.solrilin.notetogether.ui.onboard.GuideWidgetDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** the onboarding pages, their about and widget guides, and the name the user gives. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    @After
    fun tearDown() = AppRun.tearDown()

    /**
     * ViewPager2 keeps its pages in an inner RecyclerView at child 0. page waits for the pager to
     * reach index and lets the scroll settle, so the holder at that position is laid out;
     * otherwise findViewHolderForAdapterPosition gives null and the !! throws.
     */
    private fun AppRun.page(index: Int): View {
        val pager = view<ViewPager2>(R.id.vpScreen)
        waitUntil("page $index") { pager.currentItem == index }
        settle(300)
        return (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(index)!!.itemView
    }

    @Test
    fun pagesTakeTheNameAndLeadToLogin() {
        AppRun.freshStart(onboardingType = "vDec2022")
        val run = AppRun()
        run.waitFor(R.id.onboarding)
        val next = run.view<View>(R.id.layoutNext)

        // Two taps move from page 0 to page 2, where the about icon is tapped.
        run.tap(next)
        run.tap(next)
        run.tap(run.page(2).findViewById(R.id.ivAbout))
        val guide = run.screen.childFragmentManager.findFragmentByTag("GuideWidgetDialog")
        assertTrue(guide is GuideWidgetDialog)
        (guide as GuideWidgetDialog).dismiss()

        run.tap(next)
        run.tap(next)
        // The name is typed with spaces around it, and the stored displayName must come out
        // trimmed to Anna.
        run.page(4).findViewById<EditText>(R.id.etName).setText("  Anna ")
        run.tap(next)

        run.waitFor(R.id.login)
        val pref = getKoinInstance<IStorage>()
        assertEquals("Anna", pref.getString("displayName", ""))
        // Finishing the pages records that onboarding was shown; with this flag set, the splash
        // sends a signed-out user to login.
        assertTrue(pref.getBoolean("IS_SHOW_ON_BOARDING", false))
    }

    @Test
    fun aboutOpensFromTheFirstPage() {
        AppRun.freshStart(onboardingType = "vRealPeople2")
        val run = AppRun()
        run.waitFor(R.id.onboarding)
        run.tap(run.page(0).findViewById(R.id.ivAbout))
        assertTrue(run.screen.childFragmentManager.findFragmentByTag("AboutDialog") is AboutDialog)
    }
}
