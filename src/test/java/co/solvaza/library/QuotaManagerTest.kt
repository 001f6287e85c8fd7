/*
 * Checks QuotaManager's counting of a quota named miss with a limit of 2 per day. The count
 * persists through BaseSharePreference, so a new manager over the same app sees the uses, resets
 * and period left by the last one. The reached list collects the names the manager reports once a
 * quota is used up.
 */
package co.solvaza.library

import co.solvaza.library.extension.toJson
import co.solvaza.library.managers.BaseSharePreference
import co.solvaza.library.managers.QuotaInfo
import co.solvaza.library.managers.QuotaManager
import co.solvaza.library.managers.StoredQuotaData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = LibraryTestApp::class)
class QuotaManagerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val reached = mutableListOf<String>()

    /**
     * Every call makes a fresh manager that reads the stored state, which acts as a new launch.
     */
    private fun manager() = QuotaManager(app, true, listOf(QuotaInfo("miss", 2, "dd-MM-yyyy"))) { reached += it }

    @Test
    fun countsUsesUpToTheLimitAndKeepsThemAcrossLaunchesUntilReset() {
        val quota = manager()
        assertTrue(quota.onEvent("miss"))
        assertTrue(quota.onEvent("miss"))
        // The third use goes past the limit of 2, so it is refused and reported to the callback
        // once.
        assertFalse(quota.onEvent("miss"))
        assertEquals(listOf("miss"), reached)
        assertEquals(0, quota.getRemainUsage("miss"))

        // A new launch on the same day keeps the count.
        assertTrue(manager().checkQuotaReach("miss"))

        quota.resetQuotaLimit("miss")
        assertEquals(2, manager().getRemainUsage("miss"))
        assertTrue(manager().onEvent("miss"))
    }

    @Test
    fun aNewPeriodStartsFromZeroAndUnlimitedModeCountsNothing() {
        val old = StoredQuotaData(QuotaInfo("miss", 2, "dd-MM-yyyy"), storedUsage = 2, storedTime = "01-01-2000")
        // Writes a full count under the key QUOTA_miss with a date from an earlier day, so the
        // manager starts a new period at zero.
        BaseSharePreference(app).storeData("QUOTA_miss", old.toJson())
        assertEquals(2, manager().getRemainUsage("miss"))

        // false switches counting off: the use is allowed and nothing is reported.
        val unlimited = QuotaManager(app, false, listOf(QuotaInfo("miss", 0, "dd-MM-yyyy"))) { reached += it }
        assertTrue(unlimited.onEvent("miss"))
        assertTrue(reached.isEmpty())
    }
}
