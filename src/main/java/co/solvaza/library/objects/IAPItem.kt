/*
 * Parses the app's IAP config into products. parseFormat replaces every "%s" in the description
 * with the price, so "%s / month" with "4.99" gives "4.99 / month". isLifetime is true only for
 * one-time products.
 */
package co.solvaza.library.objects

import co.solvaza.library.extension.getGsonInstance
import com.android.billingclient.api.BillingClient
import com.google.gson.reflect.TypeToken

/**
 * One product of the app's IAP config (a JSON array of {item, title, format, type, isPromoted}):
 * its store id, the name shown for it, the description line and whether it is a subscription
 * ("subs") or a one-time purchase ("inapp").
 */
data class IAPItem(
    val item: String = "",
    val title: String = "",
    val format: String = "",
    val type: String = BillingClient.ProductType.SUBS,
    val isPromoted: Boolean = false
) {
    /** A one-time product is bought for life. */
    val isLifetime: Boolean get() = type == BillingClient.ProductType.INAPP

    /** The description line, with "%s" standing for the product's price. */
    fun parseFormat(price: String): String = format.replace("%s", price)

    companion object {
        /** An empty or malformed config gives an empty list. */
        fun getConfigList(json: String): MutableList<IAPItem> {
            return try {
                // Empty text parses to null and gives an empty list. Null entries are dropped, and
                // a missing field takes its default; for example, type becomes "subs".
                getGsonInstance().fromJson<MutableList<IAPItem>>(
                    json, object : TypeToken<MutableList<IAPItem>>() {}.type
                )?.filterNotNull()?.toMutableList() ?: mutableListOf()
            } catch (e: Exception) {
                mutableListOf()
            }
        }
    }
}
