/*
 * Shared constants of the library: intent and preference keys, retry limits, request and
 * notification ids, and the lifetime product marker.
 */
package co.solvaza.library

/** Intent extra that carries a push message's data to the activity it opens. */
const val BUNDLE_DATA = "BUNDLE_DATA"

/** Retries of each step of the background reload of remote config and billing data. */
const val MAX_RETRY_FLOW = 3
const val MAX_RETRY_QUERY_PURCHASE = 2

/** Placeholder addresses: the maker's pages are not part of this tree. */
const val PRIVACY_POLICY = "https://example.com/privacy-policy"
const val TERM_AND_CONDITIONS = "https://example.com/terms-and-conditions"

/** Any product id that contains this is a lifetime purchase. */
const val LIFE_TIME_SKU = "lifetime"

/**
 * Kept apart from WARING_NOTIFICATION_ID (1002) and InAppUpdate's update request code (1201), so
 * none of the three collide.
 */
const val REQUEST_ALARM_TRIAL = 1001
const val STRING_TRIAL_TOKEN = "STRING_TRIAL_TOKEN"
// MainActivity.isPurchaseActive reads the same key.
const val STRING_VERIFY_SUCCESS_ORDER_ID = "VERIFY_SUCCESS_ORDER_ID"

const val VIBRATION_DURATION = 100L
const val WARING_NOTIFICATION_ID = 1002
