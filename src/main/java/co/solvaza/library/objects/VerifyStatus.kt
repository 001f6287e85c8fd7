package co.solvaza.library.objects

/** The outcome of the receipt check of a purchase. */
enum class VerifyStatus { VERIFY_SUCCESS, VERIFY_FAIL, VERIFY_IGNORE, VERIFY_SKIP_RETRY }
