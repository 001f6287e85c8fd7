/*
 * Default remote-config entries, each pairing a config key with the fallback value used when no
 * remote value arrives, plus a reader that turns the string-list JSON for the subscription-extras
 * entry into a list.
 */
package co.solvaza.library.managers

import co.solvaza.library.extension.gsonInstance
import co.solvaza.library.objects.DEFAULT_FORCE_UPDATE
import co.solvaza.library.objects.DEFAULT_VERIFY_PARAM
import co.solvaza.library.objects.MyPair
import com.google.gson.reflect.TypeToken

object DefaultRemoteConfigValues {
    val USER_SEGMENT_NAME = MyPair<String, Any>("user_segment_name", "solvaza")
    val FORCE_UPDATE = MyPair<String, Any>("force_update", DEFAULT_FORCE_UPDATE)
    val RETRY_ADS = MyPair<String, Any>("retry_ads", 2)
    val LIST_DEVICE_TEST = MyPair<String, Any>("list_device_test", "")
    val LIST_SUBS_EXTRA = MyPair<String, Any>("list_subs_extra", "")
    val ADJUST_JSON = MyPair<String, Any>("adjust_json", "")
    val IS_TRACKING_ADV_ID = MyPair<String, Any>("is_tracking_adv_id", false)
    val VULCAN_THRESHOLD = MyPair<String, Any>("vulcan_threshold", 0.01f)
    val IS_TRACKING_ORDER_ID = MyPair<String, Any>("is_tracking_order_id", false)
    val VERIFY_PARAM = MyPair<String, Any>("verify_param", DEFAULT_VERIFY_PARAM)
    val VERIFY_PURCHASE_API = MyPair<String, Any>("verify_purchase_api", false)

    object SubsExtrasReader {
        // Parses a JSON array of strings, such as ["a","b"], into a mutable list.
        fun readJson(json: String): ArrayList<String> {
            // An empty config value is replaced by "[]" so that it parses to an empty list.
            val inputValue = if (json.isNotEmpty()) json else "[]"
            try {
                val data: ArrayList<String> =
                    gsonInstance.fromJson(inputValue, object : TypeToken<ArrayList<String>>() {}.type)
                return data
            } catch (_: Exception) {
                return ArrayList()
            }
        }
    }
}
