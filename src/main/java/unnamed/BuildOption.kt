/*
 * All five switches are const vals, so their values are inlined wherever they are read, and
 * changing one needs a recompile.
 */
package unnamed

/**
 * Build switches, set for a production build: real purchases and ads, no test version.
 */
object BuildOption {
    const val TESTING_PURCHASE = false
    const val SHOW_ADS = true
    const val TESTING_ADS = false
    const val LOG_EVENT_TRACKING = true
    const val APPLY_TEST_VERSION = false
}
