package co.solvaza.library.objects

/** Force update off: read by ForceUpdateModel.getForceUpdate when remote config has no value. */
const val DEFAULT_FORCE_UPDATE = """{"isShowPopup":false,"isForceUpdate":false,"isRequire":false,"type":"to","version":1,"endVersion":1,"url":"https://play.google.com"}"""

/**
 * What SecurityUtils checks and what it answers on failure: the installers the app may come from,
 * and the result type (a SecurityType name) with its title and content. The default answer is the
 * blocking popup.
 */
const val DEFAULT_VERIFY_PARAM = """{"installers":["com.android.vending"],"type":"CHECK_EVENT_POPUP","title":"","content":""}"""
