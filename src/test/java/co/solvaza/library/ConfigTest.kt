/*
 * Exercises the library's config handling. RemoteConfigManager.reloadConfig fills MyPair entries
 * from Firebase Remote Config, while IAPItem and StoreConfigItem turn the JSON strings in
 * AppConfigs into typed lists. The reload test sets Remote Config defaults for four keys and waits
 * on the callback. The parse tests pin the exact counts, order and fields of the two JSON strings,
 * so editing AppConfigs means editing these assertions too.
 */
package co.solvaza.library

import co.solvaza.library.managers.RemoteConfigManager
import co.solvaza.library.managers.RemoteConfigStatus
import co.solvaza.library.objects.IAPItem
import co.solvaza.library.objects.MyPair
import co.solvaza.library.objects.StoreConfigItem
import co.solvaza.library.views.BaseApplication
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = LibraryTestApp::class)
class ConfigTest {

    @Test
    fun reloadWritesConfigValuesIntoPairsAsTheirDefaultsTypes() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // What a fetch would have brought for four of the keys.
        remoteConfig.setDefaultsAsync(mapOf("t_int" to "7", "t_bool" to "true", "t_float" to "0.5", "t_text" to "fetched"))
        // Each pair's default fixes the type its config text is converted to: "7" with default 1
        // becomes Int 7, and "0.5" with default 0.01f becomes Float 0.5f.
        val int = MyPair<String, Any>("t_int", 1)
        val bool = MyPair<String, Any>("t_bool", false)
        val float = MyPair<String, Any>("t_float", 0.01f)
        val text = MyPair<String, Any>("t_text", "default")
        val long = MyPair<String, Any>("t_long", 5L)
        val double = MyPair<String, Any>("t_double", 2.5)
        // Stays null until the callback fires, which is what the wait below polls.
        var fetchSuccess: Boolean? = null

        RemoteConfigManager.reloadConfig(remoteConfig, listOf(int, bool, float, text, long, double), null, false) { _, _, success ->
            fetchSuccess = success
        }
        waitUntil { fetchSuccess != null }

        assertEquals(true, fetchSuccess)
        assertEquals(RemoteConfigStatus.LOAD_SUCCESS, BaseApplication.instance.liveDataRemoteConfig.value)
        assertEquals(7, int.second)
        assertEquals(true, bool.second)
        assertEquals(0.5f, float.second)
        assertEquals("fetched", text.second)
        // Keys the config has no other value for keep their defaults, with their types.
        assertEquals(5L, long.second)
        assertEquals(2.5, double.second)
    }

    @Test
    fun appIapConfigParses() {
        val items = IAPItem.getConfigList(AppConfigs.ITEM_STORE_CONFIG)

        assertEquals(9, items.size)
        val weekly = items.first()
        assertEquals("com.solrilin.notetogether.weeklytrial", weekly.item)
        assertEquals("WEEKLY", weekly.title)
        assertTrue(weekly.isPromoted)
        assertFalse(weekly.isLifetime)
        // The format holds nothing to replace, so the argument leaves the text unchanged.
        assertEquals("Get premium for 1 week", weekly.parseFormat("$1"))
        assertEquals(listOf("com.solrilin.notetogether.lifetime", "com.solrilin.notetogether.lifetime1", "loveit.lifetime2"),
            items.filter { it.isLifetime }.map { it.item })
        // Empty or malformed JSON yields an empty list instead of throwing.
        assertTrue(IAPItem.getConfigList("").isEmpty())
        assertTrue(IAPItem.getConfigList("not json").isEmpty())
    }

    @Test
    fun appStoreConfigParsesAndIsFoundByType() {
        val stores = StoreConfigItem.getStoreConfigList(AppConfigs.STORE_CONFIG)

        assertEquals(listOf("DirectStoreFour", "DSSingleFeature", "DSGiftbox"), stores.map { it.name })
        assertEquals(listOf("direct", "action", "gift_box"), stores.map { it.dsType })
        // Three items each for the four-item and single-feature stores plus the gift box's one: 3
        // + 3 + 1 = 7.
        assertEquals(7, stores.flatMap { it.items }.size)
        assertEquals("DSGiftbox", StoreConfigItem.getOtherStoreConfig(AppConfigs.STORE_CONFIG, "gift_box")?.name)
        assertEquals(listOf("loveit.lifetime2"), StoreConfigItem.getOtherStoreConfig(AppConfigs.STORE_CONFIG, "gift_box")?.items)
        // No store has type bottom_card, so the lookup gives null.
        assertNull(StoreConfigItem.getOtherStoreConfig(AppConfigs.STORE_CONFIG, "bottom_card"))
        // No store of type "store": the in-app store uses the first one.
        assertEquals("DirectStoreFour", StoreConfigItem.getStoreConfig(AppConfigs.STORE_CONFIG)?.name)
        assertTrue(StoreConfigItem.getStoreConfigList("").isEmpty())
    }
}
