package co.solvaza.library.security

/** What BaseApplication does when the integrity check fails. */
enum class SecurityType { CHECK_EVENT_POPUP, CHECK_EVENT_POPUP_SECURITY, CHECK_EVENT_CRASH }

/** The integrity check's answer: type null when the check passed. */
data class SecurityResult(
    val type: SecurityType?,
    val title: String = "",
    val content: String = ""
)
