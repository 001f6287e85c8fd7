/*
 * Counts uses per event type against per-type limits and persists each count as JSON in
 * BaseSharePreference under "QUOTA_" plus the type. On construction, every QuotaInfo gets its
 * saved usage loaded. Types with a reset pattern start from zero when the current time formatted
 * with that pattern differs from the stored string. onEvent acts as the gate: it either increments
 * and saves the count, or it calls onQuotaReach and refuses the event. Limits can be changed, or
 * new types added, after construction.
 */
package co.solvaza.library.managers

import android.app.Application
import co.solvaza.library.extension.format
import co.solvaza.library.extension.gsonInstance
import co.solvaza.library.extension.showLog
import co.solvaza.library.extension.toJson
import java.util.Calendar

class QuotaManager(
    val app: Application,
    var isQuotaLimit: Boolean,
    val list: List<QuotaInfo>,
    val onQuotaReach: (type: String) -> Unit
) {
    /**
     * Must be declared before quotaCurrentInfo, whose initializer calls loadQuotaUsage, which
     * reads this preference.
     */
    val baseSharePreference = BaseSharePreference(app)

    var quotaCurrentInfo = hashMapOf<String, StoredQuotaData>().apply {
        list.forEach { info ->
            put(info.type, loadQuotaUsage(info))
        }
    }

    /**
     * With a null reset pattern, nothing is read from storage and the StoredQuotaData is returned
     * as constructed.
     */
    fun loadQuotaUsage(info: QuotaInfo): StoredQuotaData {
        val newStoredUsage = StoredQuotaData(info)

        if (info.quotaResetPattern != null) {
            val storedJson = baseSharePreference.getData("QUOTA_${info.type}", "")
            val prevQuotaData = if (storedJson.isEmpty()) null
            else gsonInstance.fromJson(storedJson, StoredQuotaData::class.java)
            // With "dd-MM-yyyy", the stored string matches only on the same day, so usage resets
            // daily; "MM-yyyy" would reset monthly.
            val currentDate = Calendar.getInstance().time.format(info.quotaResetPattern)

            // Stored usage only carries over while still inside the same reset period
            if (prevQuotaData != null &&
                prevQuotaData.storedTime == currentDate
            ) {
                newStoredUsage.storedUsage = prevQuotaData.storedUsage
            } else {
                newStoredUsage.storedUsage = 0
            }
            newStoredUsage.storedTime = currentDate
        }

        return newStoredUsage
    }

    /**
     * Returns false for an unknown type. It does not apply the period rollover that onEvent does.
     */
    fun checkQuotaReach(type: String): Boolean {
        quotaCurrentInfo[type]?.let {
            if (it.storedUsage >= it.quotaInfo.limitation) {
                return true
            }
        }
        return false
    }

    /**
     * Returns true when limiting is off or the type is unknown, so unregistered types are never
     * blocked.
     */
    fun onEvent(type: String): Boolean {
        if (!isQuotaLimit) return true

        quotaCurrentInfo[type]?.let {
            val pattern = it.quotaInfo.quotaResetPattern
            if (pattern != null) {
                val currentDate = Calendar.getInstance().time.format(pattern)
                // The period is re-checked here because the manager can outlive the period in
                // which usage was loaded.
                if (it.storedTime != currentDate) {
                    it.storedUsage = 0
                    it.storedTime = currentDate
                }
            }
            // With limit 3, a stored usage of 2 becomes 3 and the event passes; the next call
            // finds 3 >= 3, calls onQuotaReach and returns false.
            if (it.storedUsage >= it.quotaInfo.limitation) {
                onQuotaReach(it.quotaInfo.type)
                return false
            } else {
                it.storedUsage++
                showLog("""$type - ${it.storedUsage}/${it.quotaInfo.limitation}""")
                baseSharePreference.storeData("QUOTA_${it.quotaInfo.type}", it.toJson())
            }
        }
        return true
    }

    fun updateQuotaLimitList(map: Map<String, Int>, pattern: String? = "dd-MM-yyyy") {
        map.forEach { (name, limit) ->
            updateQuotaLimit(name, limit, pattern)
        }
    }

    fun updateQuotaLimit(type: String, limit: Int, pattern: String? = "dd-MM-yyyy") {
        showLog("New Quota Limit, type=$type, limit=$limit")
        // For an existing type only the limit changes in memory; the pattern and count are kept. A
        // new type loads any saved usage under its key.
        if (quotaCurrentInfo[type] != null) {
            quotaCurrentInfo[type]?.let {
                it.quotaInfo.limitation = limit
            }
        } else {
            val newInfo = QuotaInfo(type, limit, pattern)
            quotaCurrentInfo[type] = loadQuotaUsage(newInfo)
        }
    }

    fun decreaseQuotaUsage(type: String, decrease: Int) {
        quotaCurrentInfo[type]?.let {
            // There is no lower bound, so usage can drop below zero and the remaining count can
            // exceed the limit.
            it.storedUsage -= decrease
            showLog("""$type - ${it.storedUsage}""")
            baseSharePreference.storeData("QUOTA_${it.quotaInfo.type}", it.toJson())
        }
    }

    fun resetQuotaLimit(type: String? = null) {
        // A null or empty type resets every type. The stored period strings are left as they are.
        if (type.isNullOrEmpty()) {
            quotaCurrentInfo.values.forEach {
                it.storedUsage = 0
                baseSharePreference.storeData("QUOTA_${it.quotaInfo.type}", it.toJson())
            }
        } else {
            quotaCurrentInfo[type]?.let {
                it.storedUsage = 0
                baseSharePreference.storeData("QUOTA_${it.quotaInfo.type}", it.toJson())
            }
        }
    }

    fun getRemainUsage(type: String): Int {
        // With limit 5 and usage 2 this gives 3; an unknown type gives 0 - 0 = 0.
        return (quotaCurrentInfo[type]?.quotaInfo?.limitation ?: 0) - (quotaCurrentInfo[type]?.storedUsage ?: 0)
    }
}
