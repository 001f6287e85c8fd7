package co.solvaza.library.objects

/** Where the loading of one kind of ad stands. */
enum class TypeLoadAds { START, LOADING, LOAD_SUCCESS, LOAD_FAIL, LOAD_FAIL_RETRY }
