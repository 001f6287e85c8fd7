/*
 * Parses the app's store config JSON and looks up stores in it. Each lookup parses the text again
 * and skips disabled entries. getStoreConfig prefers the enabled "store"-type entry and falls back
 * to the first enabled entry of any type.
 */
package co.solvaza.library.objects

import co.solvaza.library.extension.getGsonInstance
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

/**
 * One store of the app's store config (a JSON array of {name, items, promoted, trial_items, type,
 * enabled}): the screen's name, the product ids it shows and the kind of place it opens from
 * ("direct", "action", "store", ...).
 */
data class StoreConfigItem(
    val name: String = "",
    val items: List<String> = emptyList(),
    @SerializedName("type") val dsType: String = TYPE_DIRECT_STORE,
    val promoted: String = "",
    @SerializedName("trial_items") val trialItems: List<String> = emptyList(),
    val enabled: Boolean = true
) {
    /**
     * With a disabled direct store followed by an action store, getOtherStoreConfig(json,
     * "direct") is null and getStoreConfig returns the action store.
     */
    companion object {
        /**
         * The type a store gets when its JSON has no "type" field.
         */
        const val TYPE_DIRECT_STORE = "direct"
        const val TYPE_STORE = "store"

        /** An empty or malformed config gives an empty list. */
        fun getStoreConfigList(json: String): List<StoreConfigItem> {
            return try {
                // Empty text gives null and so an empty list; null entries in the array are
                // dropped.
                getGsonInstance().fromJson<List<StoreConfigItem>>(
                    json, object : TypeToken<List<StoreConfigItem>>() {}.type
                )?.filterNotNull() ?: emptyList()
            } catch (e: Exception) {
                emptyList()
            }
        }

        /** The first enabled store of the given type, or null. */
        fun getOtherStoreConfig(json: String, type: String): StoreConfigItem? =
            getStoreConfigList(json).firstOrNull { it.enabled && it.dsType == type }

        /** The in-app store's config: the enabled store of type "store", else the first enabled one. */
        fun getStoreConfig(json: String): StoreConfigItem? =
            getOtherStoreConfig(json, TYPE_STORE)
                ?: getStoreConfigList(json).firstOrNull { it.enabled }
    }
}
