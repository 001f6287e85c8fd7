package co.solvaza.library.objects

/** The first-init reload loop stops on this one: there is no connection to retry on. */
class ERROR_NETWORK : Exception("No network connection")

/** Billing data is not loaded yet; the reload loop tries again. */
class ERROR_BILLING : Exception("Billing data not loaded")

/** Remote config is not loaded yet; the reload loop tries again. */
class ERROR_FIREBASE : Exception("Remote config not loaded")
