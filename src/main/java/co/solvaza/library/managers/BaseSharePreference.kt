/*
 * Wraps one private SharedPreferences file named after the package. storeData and getData carry
 * typed values, and the purchase and remote-config properties build on them; purchaseData is
 * stored as Gson JSON text.
 */
package co.solvaza.library.managers

import android.content.Context
import co.solvaza.library.extension.getGsonInstance
import co.solvaza.library.objects.DataPurchase

/**
 * The library's stored values (its own preferences file): plain values by key, the premium flag,
 * the last accepted purchase and whether remote config has loaded once.
 */
class BaseSharePreference(context: Context) {
    /**
     * Using the application context keeps no activity alive through this object.
     */
    private val pref = context.applicationContext
        .getSharedPreferences("${context.packageName}.base_preference", Context.MODE_PRIVATE)

    /** Stores a String, Boolean, Int, Long or Float; any other value is stored as its text. */
    fun storeData(key: String, value: Any?) {
        // apply writes to disk asynchronously, but reads through pref see the new value at once.
        pref.edit().apply {
            when (value) {
                // Null removes the key, so a later getData returns the default.
                null -> remove(key)
                is String -> putString(key, value)
                is Boolean -> putBoolean(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Float -> putFloat(key, value)
                else -> putString(key, value.toString())
            }
        }.apply()
    }

    /** The stored value, or the default when the key is absent or holds another type. */
    @Suppress("UNCHECKED_CAST")
    fun <T> getData(key: String, default: T): T {
        val value = pref.all[key] ?: return default
        // Example: a stored Int 5 read with default 0L is not a Long, so 0L comes back. A Double,
        // stored as text, is read back only with a String default. A null default skips this
        // check.
        if (default != null && !(default as Any).javaClass.isInstance(value)) return default
        return value as T
    }

    fun getKeyOrDefault(key: String, default: Any?): Any? = getData(key, default)

    fun <T> getPrefValue(key: String, default: T): T = getData(key, default)

    var isAppPurchased: Boolean
        get() = getData(KEY_APP_PURCHASED, false)
        set(value) = storeData(KEY_APP_PURCHASED, value)

    /** The last purchase the billing manager accepted; an empty one when there is none. */
    var purchaseData: DataPurchase
        get() = try {
            // With no stored purchase, the JSON is the empty string, which Gson parses to null, so
            // the getter returns an empty DataPurchase.
            getGsonInstance().fromJson(getData(KEY_PURCHASE_DATA, ""), DataPurchase::class.java)
        } catch (e: Exception) {
            null
        } ?: DataPurchase()
        set(value) = storeData(KEY_PURCHASE_DATA, getGsonInstance().toJson(value))

    val isRemoteConfigLoaded: Boolean
        get() = getData(KEY_REMOTE_CONFIG_LOADED, false)

    fun setRemoteConfigLoaded(loaded: Boolean) {
        storeData(KEY_REMOTE_CONFIG_LOADED, loaded)
    }

    companion object {
        private const val KEY_APP_PURCHASED = "IS_APP_PURCHASED"
        private const val KEY_PURCHASE_DATA = "PURCHASE_DATA"
        private const val KEY_REMOTE_CONFIG_LOADED = "IS_REMOTE_CONFIG_LOADED"
    }
}
