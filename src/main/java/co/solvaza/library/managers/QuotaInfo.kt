package co.solvaza.library.managers

/**
 * One counted feature: its name, how many uses it allows, and the date pattern whose change starts
 * a new period (e.g. "dd-MM-yyyy": every day); no pattern means the count never resets by itself.
 */
data class QuotaInfo(
    val type: String = "",
    var limitation: Int = 0,
    val quotaResetPattern: String? = null
)

/** The uses of one quota in the period stamped storedTime (the date in the quota's pattern). */
data class StoredQuotaData(
    val quotaInfo: QuotaInfo = QuotaInfo(),
    var storedUsage: Int = 0,
    var storedTime: String? = null
)
