package co.solvaza.library.objects

/** What a billing warning notification is about. */
enum class PopupEnum { VERIFY, VERIFY_FAIL, PRODUCT, PURCHASE, CONNECT }
