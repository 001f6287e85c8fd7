/*
 * Opens a direct-store purchase screen chosen from the app's JSON store config, and provides small
 * helpers for price text and product kinds. startDirectStoreActivity first looks up the config for
 * the requested type. If there is none, it tries the other listed types and then a built-in DSLong
 * config. The config's name picks the activity class, and the intent carries the condition,
 * back-button flag, type, extra info and a send-result flag under these keys. getPriceOff feeds
 * formatPriceCurrency, and the SkuInfo extensions sort a product by substrings of its id.
 */
package com.solrilin.notetogether.ui.directstore

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import co.solvaza.library.extension.toLongNumber
import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.objects.StoreConfigItem
import co.solvaza.library.views.directStore.CommonDirectStoreActivity.Companion.KEY_DS_CONDITION
import co.solvaza.library.views.directStore.CommonDirectStoreActivity.Companion.KEY_EXTRA_INFO
import com.solrilin.notetogether.App
import com.solrilin.notetogether.base_lib.data.model.DirectAdapterItemConfig
import java.text.NumberFormat
import java.util.Currency

const val PAGE_NAME = "page_name"
const val DS_VALUE_PARAM = "value"
/**
 * Key added to a non-empty extraInfo map, holding the name of the store config that was chosen.
 */
const val DS_NAME = "ds_name"

const val KEY_IS_SEND_RESULT = "KEY_IS_SEND_RESULT"
const val KEY_IS_SHOW_BACK_BUTTON = "KEY_IS_SHOW_BACK_BUTTON"
const val KEY_DS_TYPE = "dsType"

const val DIRECT_STORE_LONG = "DSLong"
const val DIRECT_STORE_ART = "DSArt"
const val DIRECT_STORE_GIFT_BOX = "DSGiftbox"
const val DIRECT_STORE_LONG_XMAS = "DSLongXmas"

const val DIRECT_STORE_TYPE_DIRECT = "direct"
const val DIRECT_STORE_TYPE_ACTION = "action"
const val DIRECT_STORE_TYPE_STORE = "store"
const val DIRECT_STORE_TYPE_BOTTOM_CARD = "bottom_card"
const val DIRECT_STORE_TYPE_GIFT_BOX = "gift_box"

/**
 * The order matters for the fallback: the first type here, other than the requested one, that has
 * a config wins.
 */
val LIST_DIRECT_STORE_TYPE: ArrayList<String> = arrayListOf(
    DIRECT_STORE_TYPE_DIRECT,
    DIRECT_STORE_TYPE_ACTION,
    DIRECT_STORE_TYPE_STORE,
    DIRECT_STORE_TYPE_BOTTOM_CARD,
    DIRECT_STORE_TYPE_GIFT_BOX
)

fun startDirectStoreActivity(
    activity: Activity,
    condition: String,
    extraInfo: Map<String, String> = emptyMap(),
    showBackButton: Boolean = false,
    launcher: ActivityResultLauncher<Intent>? = null,
    type: String = DIRECT_STORE_TYPE_DIRECT
) {
    var configItem =
        StoreConfigItem.getOtherStoreConfig(App.instance.directStoreJsonConfig, type)
    if (configItem == null) {
        // Fall back to the first other store type that has a config
        for (storeType in LIST_DIRECT_STORE_TYPE) {
            // Example: type "store" with no config tries direct, action, bottom_card, then
            // gift_box.
            if (storeType != type) {
                val otherConfig =
                    StoreConfigItem.getOtherStoreConfig(App.instance.directStoreJsonConfig, storeType)
                if (otherConfig != null) {
                    configItem = otherConfig
                    break
                }
            }
        }
    }
    // Last resort: the DSLong name matches no branch below, so the else branch opens
    // DirectStoreLongActivity. KEY_DS_TYPE still carries the requested type.
    if (configItem == null) {
        configItem = StoreConfigItem(DIRECT_STORE_LONG, emptyList(), DIRECT_STORE_TYPE_DIRECT)
    }

    // A non-empty map must be a HashMap at runtime, or this cast throws. The Activity extension
    // passes a fresh HashMap copy, so its caller's map is not changed.
    if (extraInfo.isNotEmpty()) {
        (extraInfo as HashMap<String, String>)[DS_NAME] = configItem!!.name
    }

    // Only the config name selects the screen, and any unknown name falls to the else branch. The
    // four branches build the same extras.
    when (configItem!!.name) {
        DIRECT_STORE_GIFT_BOX -> {
            Intent(activity, DirectStoreGiftBoxActivity::class.java).apply {
                putExtra(KEY_DS_CONDITION, condition)
                putExtra(KEY_IS_SHOW_BACK_BUTTON, showBackButton)
                putExtra(KEY_DS_TYPE, type)

                // An empty map adds no KEY_EXTRA_INFO extra at all, rather than an empty one.
                if (extraInfo.isNotEmpty()) {
                    val bundle = Bundle()
                    bundle.putSerializable(KEY_EXTRA_INFO, extraInfo as HashMap<String, String>)
                    putExtras(bundle)
                }
                // Without a launcher, the screen starts with no result expected. With one,
                // KEY_IS_SEND_RESULT is set before launch so the flag travels in the intent.
                if (launcher == null) {
                    activity.startActivity(this)
                } else {
                    putExtra(KEY_IS_SEND_RESULT, true)
                    launcher.launch(this)
                }
            }

        }
        DIRECT_STORE_ART -> {
            Intent(activity, DirectStoreArtActivity::class.java).apply {
                putExtra(KEY_DS_CONDITION, condition)
                putExtra(KEY_IS_SHOW_BACK_BUTTON, showBackButton)
                putExtra(KEY_DS_TYPE, type)

                if (extraInfo.isNotEmpty()) {
                    val bundle = Bundle()
                    bundle.putSerializable(KEY_EXTRA_INFO, extraInfo as HashMap<String, String>)
                    putExtras(bundle)
                }

                if (launcher == null) {
                    activity.startActivity(this)
                } else {
                    putExtra(KEY_IS_SEND_RESULT, true)
                    launcher.launch(this)
                }
            }
        }

        DIRECT_STORE_LONG_XMAS -> {
            Intent(activity, DirectStoreLongXmasActivity::class.java).apply {
                putExtra(KEY_DS_CONDITION, condition)
                putExtra(KEY_IS_SHOW_BACK_BUTTON, showBackButton)
                putExtra(KEY_DS_TYPE, type)

                if (extraInfo.isNotEmpty()) {
                    val bundle = Bundle()
                    bundle.putSerializable(KEY_EXTRA_INFO, extraInfo as HashMap<String, String>)
                    putExtras(bundle)
                }
                if (launcher == null) {
                    activity.startActivity(this)
                } else {
                    putExtra(KEY_IS_SEND_RESULT, true)
                    launcher.launch(this)
                }
            }
        }

        else -> {
            Intent(activity, DirectStoreLongActivity::class.java).apply {
                putExtra(KEY_DS_CONDITION, condition)
                putExtra(KEY_IS_SHOW_BACK_BUTTON, showBackButton)
                putExtra(KEY_DS_TYPE, type)

                if (extraInfo.isNotEmpty()) {
                    val bundle = Bundle()
                    bundle.putSerializable(KEY_EXTRA_INFO, extraInfo as HashMap<String, String>)
                    putExtras(bundle)
                }
                if (launcher == null) {
                    activity.startActivity(this)
                } else {
                    putExtra(KEY_IS_SEND_RESULT, true)
                    launcher.launch(this)
                }
            }
        }
    }
}

/**
 * The form the screens call: the screen name is the store's condition, params go to its tracking
 * and a launcher, when given, gets the store's result.
 */
fun Activity.startDirectStoreActivity(
    screenType: String,
    params: Map<String, String>? = null,
    launcher: ActivityResultLauncher<Intent>? = null
) = startDirectStoreActivity(this, screenType, params?.let { HashMap(it) } ?: emptyMap(), launcher = launcher)

/**
 * Keeps only the digits, so "30%" gives 30 and "1.5" gives 15. It gives 0 when toLongNumber
 * returns null.
 */
fun String.getNumber(): Long {
    return replace("[^0-9]".toRegex(), "").toLongNumber() ?: 0
}

/**
 * number is in millionths of the currency unit. Fraction digits follow the currency's default, and
 * grouping follows the default locale. Example: 4990000 with "USD" gives the symbol, a space and
 * "4.99". An invalid code makes Currency.getInstance throw, and the result is "".
 */
private fun formatPriceCurrency(number: Long, currency: String): String {
    var output = ""

    try {
        val format = NumberFormat.getInstance()
        val currencyInstance = Currency.getInstance(currency)

        format.maximumFractionDigits = currencyInstance.defaultFractionDigits
        format.currency = currencyInstance
        output = "${currencyInstance.symbol} ${format.format(number / 1000000.0)}"
    } catch (ex: Exception) {
    }

    return output
}

/**
 * The digits of priceStrike are taken as a percentage of price. Example: 5000000 with "40%" gives
 * 2000000, formatted as 2. A null priceStrike uses 200, so 5000000 becomes 10000000. Any failure
 * returns "".
 */
fun getPriceOff(price: Long, priceCurrencyCode: String, priceStrike: String?): String {
    var priceOff: Long
    var output = ""
    val discountStr = priceStrike ?: "200"
    try {
        priceOff = price * discountStr.getNumber() / 100
        output = formatPriceCurrency(priceOff, priceCurrencyCode)
    } catch (ex: Exception) {
    }
    return output
}


/**
 * Returns the first config whose name equals directStore exactly, or null when none matches.
 */
fun readDirectAdapterItemConfig(directStore: String): DirectAdapterItemConfig? {
    return DirectAdapterItemConfig.readDirectAdapterItemConfigs().find {
        it.name == directStore
    }
}

/**
 * A case-insensitive substring test on the product id, so "Pro_LIFETIME" matches. The next two
 * extensions test their own substrings the same way.
 */
fun SkuInfo.isLifetimePackage(): Boolean {
    val skuId = this.sku.skuDetails.productId
    return skuId.lowercase().contains("lifetime")
}

fun SkuInfo.isWeeklyTrailPackage(): Boolean {
    val skuId = this.sku.skuDetails.productId
    return skuId.lowercase().contains("weeklytrial")
}

fun SkuInfo.isMonthlyTrailPackage(): Boolean {
    val skuId = this.sku.skuDetails.productId
    return skuId.lowercase().contains("mthlytl")
}
