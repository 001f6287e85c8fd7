/*
 * Gathers app settings into one object, each a MyPair of a string key and a value typed Any: JSON
 * text, Ints, Longs, booleans, plain strings or model instances. Getters read only the pair's
 * second and parse it on every call with no caching, so each read reflects what second holds at
 * that moment. Parsing failures turn into fallbacks: null for the lists, ADMOB for the ad type, 30
 * seconds for the interstitial duration. Several JSON values repeat RemoteConfigDefaults constants
 * as separate literals that have to be kept in step by hand.
 */
package com.solrilin.notetogether.base_lib.management

import android.text.TextUtils
import co.solvaza.library.extension.convert
import co.solvaza.library.extension.getGsonInstance
import co.solvaza.library.extension.showLog
import co.solvaza.library.managers.MultiAdsManager
import co.solvaza.library.objects.MyPair
import com.google.gson.reflect.TypeToken
import com.solrilin.notetogether.base_lib.data.model.DirectAdapterItemConfig
import com.solrilin.notetogether.base_lib.data.model.FrameLockConfig
import com.solrilin.notetogether.base_lib.data.model.LockedFeatureConfig
import com.solrilin.notetogether.base_lib.data.model.NewStickerCategoryConfig
import com.solrilin.notetogether.base_lib.data.model.NoteToolConfig
import com.solrilin.notetogether.base_lib.data.model.PromotedItem
import com.solrilin.notetogether.base_lib.data.model.QuoteThemeConfig
import com.solrilin.notetogether.base_lib.data.model.QuoteTopicConfig
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * A Kotlin object, so every pair is built once, on first access, and the same instance is seen by
 * all callers.
 */
object RemoteConfigValues {
    /**
     * Same nine-item JSON as DEFAULT_ITEM_STORE_CONFIG; trimIndent drops the blank first and last
     * lines, and the common indent is zero, so the result runs from [ to ].
     */
    val ITEM_STORE_CONFIG: MyPair<String, Any> = MyPair("android_itemStoreConfig", """
[
  {
    "item": "com.solrilin.notetogether.weeklytrial",
    "title": "WEEKLY",
    "format": "Get premium for 1 week",
    "type": "subs",
    "isPromoted": true
  },
  {
    "item": "com.solrilin.notetogether.weeklytrial1",
    "title": "WEEKLY",
    "format": "Get premium for 1 week",
    "type": "subs",
    "isPromoted": false
  },
  {
    "item": "com.solrilin.notetogether.monthly",
    "title": "MONTHLY",
    "format": "Get premium for 1 month",
    "type": "subs",
    "isPromoted": false
  },
  {
    "item": "com.solrilin.notetogether.monthly1",
    "title": "MONTHLY",
    "format": "Get premium for 1 month",
    "type": "subs",
    "isPromoted": false
  },
  {
    "item": "com.solrilin.notetogether.mthlytl",
    "title": "MONTHLY",
    "format": "Get premium for 1 month",
    "type": "subs",
    "isPromoted": false
  },
  {
    "item": "com.solrilin.notetogether.yearly",
    "title": "YEARLY",
    "format": "Get premium for 1 year",
    "type": "subs",
    "isPromoted": false
  },
  {
    "item": "com.solrilin.notetogether.lifetime",
    "title": "LIFETIME",
    "format": "Get premium for whole life",
    "type": "inapp",
    "isPromoted": false
  },
  {
    "item": "com.solrilin.notetogether.lifetime1",
    "title": "LIFETIME",
    "format": "Get premium for whole life",
    "type": "inapp",
    "isPromoted": false
  },
  {
    "item": "loveit.lifetime2",
    "title": "LIFETIME",
    "format": "Get premium for whole life",
    "type": "inapp",
    "isPromoted": false
  }
]
    """.trimIndent())
    /**
     * Same layouts as DEFAULT_STORE_CONFIG; the items lists name item strings from
     * ITEM_STORE_CONFIG, so renaming an item there means renaming it here too.
     */
    val STORE_CONFIG: MyPair<String, Any> = MyPair("android_storeConfig", """
[
  {
    "name": "DirectStoreFour",
    "items": [
      "com.solrilin.notetogether.weeklytrial",
      "com.solrilin.notetogether.monthly",
      "com.solrilin.notetogether.lifetime"
    ],
    "promoted": "yearly",
    "trial_items": [],
    "type": "direct",
    "enabled": true
  },
  {
    "name": "DSSingleFeature",
    "items": [
      "com.solrilin.notetogether.weeklytrial1",
      "com.solrilin.notetogether.monthly1",
      "com.solrilin.notetogether.lifetime1"
    ],
    "promoted": "lifetime",
    "trial_items": [],
    "type": "action",
    "enabled": true
  },
  {
    "name": "DSGiftbox",
    "items": [
      "loveit.lifetime2"
    ],
    "promoted": "lifetime2",
    "trial_items": [],
    "type": "gift_box",
    "enabled": true
  }
]
    """.trimIndent())
    /**
     * Boxed as a Long (1L) while the nearby thresholds are Ints, so casting second with as Int
     * would fail.
     */
    val DS_VERSION: MyPair<String, Any> = MyPair("ds_version", 1L)
    /**
     * Key and value match screen_switch inside INTERSTITIAL_ADS_THRESHOLD's JSON, but the two are
     * independent.
     */
    val INTER_ADS_SCREEN_SWITCH_THRESHOLD: MyPair<String, Any> = MyPair("screen_switch", 4)
    /**
     * Matches tap_miss in INTERSTITIAL_ADS_THRESHOLD's JSON, held separately.
     */
    val INTER_ADS_TAP_MISS_THRESHOLD: MyPair<String, Any> = MyPair("tap_miss", 0)

    /**
     * Key at_launch and value 0 also appear in INTERSTITIAL_ADS_THRESHOLD's JSON.
     */
    @Deprecated(message = "Unused from version 4.6")
    val INTER_ADS_AT_LAUNCH_THRESHOLD: MyPair<String, Any> = MyPair("at_launch", 0)
    /**
     * action has no counterpart in INTERSTITIAL_ADS_THRESHOLD's JSON and exists only as this pair.
     */
    val INTER_ADS_ACTION_THRESHOLD: MyPair<String, Any> = MyPair("action", 0)
    /**
     * Same seventeen categories as DEFAULT_STICKER_CATEGORIES_LOCKED, trimmed as with
     * ITEM_STORE_CONFIG.
     */
    val STICKER_CATEGORIES_LOCKED: MyPair<String, Any> = MyPair("androidStickerCategoriesLocked", """
[
  {
    "id": "reaction",
    "name": "Reaction",
    "stickerIds": [
      "012",
      "013",
      "014",
      "015",
      "016",
      "017"
    ],
    "isLocked": true
  },
  {
    "id": "characters",
    "name": "Characters",
    "stickerIds": [],
    "isLocked": false
  },
  {
    "id": "cats 1",
    "name": "Cats 1",
    "stickerIds": [
      "asset_2",
      "asset_3",
      "asset_4",
      "asset_5",
      "asset_6",
      "asset_7"
    ],
    "isLocked": true
  },
  {
    "id": "baby girl",
    "name": "Baby Girl",
    "stickerIds": [
      "asset_1",
      "asset_2",
      "asset_3",
      "asset_4",
      "asset_5",
      "asset_6"
    ],
    "isLocked": true
  },
  {
    "id": "bunny_easter",
    "name": "Bunny Easter",
    "stickerIds": [
      "asset_1",
      "asset_2",
      "asset_3",
      "asset_4",
      "asset_5",
      "asset_6"
    ],
    "isLocked": true
  },
  {
    "id": "cartoon_1",
    "name": "Cartoon 1",
    "stickerIds": [
      "asset_1",
      "asset_2",
      "asset_3",
      "asset_4",
      "asset_5",
      "asset_6"
    ],
    "isLocked": true
  },
  {
    "id": "stickers",
    "name": "Stickers",
    "stickerIds": [
      "001",
      "002",
      "003",
      "004",
      "005",
      "006"
    ],
    "isLocked": true
  },
  {
    "id": "cute_girls",
    "name": "Cute Girls",
    "stickerIds": [
      "1",
      "2",
      "3",
      "4",
      "5",
      "6"
    ],
    "isLocked": false
  },
  {
    "id": "cute_retro_1",
    "name": "Cute Retro 1",
    "stickerIds": [
      "asset_1",
      "asset_2",
      "asset_3",
      "asset_4",
      "asset_5",
      "asset_6"
    ],
    "isLocked": true
  },
  {
    "id": "cute_stuff_1",
    "name": "Cute Stuff 1",
    "stickerIds": [
      "asset_6",
      "asset_7",
      "asset_8",
      "asset_9",
      "asset_10",
      "asset_11"
    ],
    "isLocked": true
  },
  {
    "id": "cute_stuff_2",
    "name": "Cute Stuff 2",
    "stickerIds": [
      "asset_50",
      "asset_51",
      "asset_52",
      "asset_53",
      "asset_54",
      "asset_55"
    ],
    "isLocked": true
  },
  {
    "id": "doodles_1",
    "name": "Doodles 1",
    "stickerIds": [
      "asset_2",
      "asset_3",
      "asset_4",
      "asset_5",
      "asset_6",
      "asset_7"
    ],
    "isLocked": true
  },
  {
    "id": "hororscope_1",
    "name": "Hororscope 1",
    "stickerIds": [
      "asset_26",
      "asset_27",
      "asset_28",
      "asset_29",
      "asset_30",
      "asset_31"
    ],
    "isLocked": true
  },
  {
    "id": "hororscope_2",
    "name": "Hororscope 2",
    "stickerIds": [
      "Asset 3",
      "Asset 4",
      "Asset 5",
      "Asset 6",
      "Asset 7",
      "Asset 8"
    ],
    "isLocked": true
  },
  {
    "id": "hororscope_3",
    "name": "Hororscope 3",
    "stickerIds": [
      "Asset 1",
      "Asset 2",
      "Asset 3",
      "Asset 4",
      "Asset 5",
      "Asset 6"
    ],
    "isLocked": true
  },
  {
    "id": "pastel_party",
    "name": "Pastel Party",
    "stickerIds": [
      "Asset 1",
      "Asset 2",
      "Asset 3",
      "Asset 4",
      "Asset 5",
      "Asset 6"
    ],
    "isLocked": true
  },
  {
    "id": "washi_tape",
    "name": "Washi Tape",
    "stickerIds": [
      "Asset 1",
      "Asset 2",
      "Asset 3",
      "Asset 4",
      "Asset 5",
      "Asset 6"
    ],
    "isLocked": true
  }
]
    """.trimIndent())

    /**
     * A Long (5L), unlike the Int 3 of SHOW_DIRECT_STORE_THRESHOLD below.
     */
    val SEE_ALL_RATING_THRESHOLD: MyPair<String, Any> = MyPair("see_all_rating_threshold", 5L)
    val SHOW_DIRECT_STORE_THRESHOLD: MyPair<String, Any> = MyPair("showDirectStoreLimit", 3)
    val SHOULD_PRESENT_HD_PHOTO_POPUP: MyPair<String, Any> = MyPair("should_present_hd_photo_popup", true)
    /**
     * Same single-line JSON as DEFAULT_RATING_CONFIG, so no trimIndent is needed.
     */
    val RATING_LIMIT: MyPair<String, Any> = MyPair("ratingLimit", """{"dailyLimit":1,"sendMessageThreshold":2}""")
    /**
     * This and the next two hold model instances built with no-argument constructors, not JSON
     * text.
     */
    val NOTE_TOOL_LOCKED: MyPair<String, Any> = MyPair("androidNoteToolsLocked", NoteToolConfig())
    val FRAME_LOCKED: MyPair<String, Any> = MyPair("androidFrameLocked", FrameLockConfig())

    val FEATURES_LOCKED: MyPair<String, Any> = MyPair("androidFeaturesLocked", LockedFeatureConfig())
    val NEW_VERSION_APP: MyPair<String, Any> = MyPair("android_new_version", "")
    val ADS_BANNER_ID: MyPair<String, Any> = MyPair("ads_banner_id", "YOUR_ADMOB_BANNER_UNIT_ID") //ads_banner_id
    val ADS_INTERSTITIAL_ID: MyPair<String, Any> = MyPair("ads_interstitial_id", "YOUR_ADMOB_INTERSTITIAL_UNIT_ID") //ads_interstitial_id
    val ADS_NATIVE_ID: MyPair<String, Any> = MyPair("ads_native_id", "YOUR_ADMOB_NATIVE_UNIT_ID") //ads_native_id
    val ADS_REWARD_ID: MyPair<String, Any> =
        MyPair("ads_reward_id", "YOUR_ADMOB_REWARD_UNIT_ID") //ads_reward_id

    val ADS_MAX_BANNER_ID: MyPair<String, Any> = MyPair("ads_max_banner_id", "YOUR_MAX_BANNER_UNIT_ID")
    val ADS_MAX_INTERSTITIAL_ID: MyPair<String, Any> = MyPair("ads_max_interstitial_id", "YOUR_MAX_INTERSTITIAL_UNIT_ID")
    val ADS_MAX_REWARD_ID: MyPair<String, Any> = MyPair("ads_max_reward_id", "YOUR_MAX_REWARD_UNIT_ID")
    /**
     * Read as text by maxNativeId below.
     */
    val ADS_MAX_NATIVE_ID: MyPair<String, Any> = MyPair("ads_max_native_id", "YOUR_MAX_NATIVE_UNIT_ID")
    val ADS_TYPE: MyPair<String, Any> = MyPair("android_ads_type", "ads_mob") // value : ads_mob/ads_max
    /**
     * adsType reads only this key, not ADS_TYPE above, although both hold the same string.
     */
    val ADS_TYPE_VER_2: MyPair<String, Any> =
        MyPair("android_ads_type_ver_2", "ads_mob") // application's ad type (ads_max/ads_mob)

    /**
     * JSON with screen_switch 4, tap_miss 0 and at_launch 0, the same keys and values as the
     * separate INTER_ADS_* pairs, minus action.
     */
    val INTERSTITIAL_ADS_THRESHOLD: MyPair<String, Any> =
        MyPair("interstitial_ads_threshold", """{"screen_switch":4,"tap_miss":0,"at_launch":0}""")

    val IS_NEW_VERSION_ACTION: MyPair<String, Any> = MyPair("isNewVersionActionAndroid", true)
    /**
     * Read by needShowConsent, which accepts true in any letter case.
     */
    val NEED_SHOW_CONSENT: MyPair<String, Any> = MyPair("needShowConsent", true)

    /**
     * JSON array of four action names, parsed by freeActions.
     */
    val FREE_ACTIONS: MyPair<String, Any> = MyPair("freeActions", """["hug","pinch","bite","tickle"]""")
    val DS_BOTTOM_DESCRIPTION: MyPair<String, Any> =
        MyPair("android_ds_bottom_description", "Start 3-Days Free Premium")

    /**
     * JSON object with two lists, creation and homeScreen, of four names each.
     */
    val INDEXED_FEATURES: MyPair<String, Any> = MyPair(
        "android_indexed_features", """
{
  "creation": [
    "sendAction",
    "sendNote",
    "sendCamera",
    "sendQuote"
  ],
  "homeScreen": [
    "received",
    "sent",
    "scheduled",
    "action"
  ]
}
    """.trimIndent()
    )

    val NUMBER_OF_REWARDED_ADS: MyPair<String, Any> = MyPair("android_number_of_rewarded_ads", 2)
    val ONBOARDING_TYPE: MyPair<String, Any> = MyPair("android_onboarding_type", "vRealPeople")

    val QUOTE_THEME_CONFIG: MyPair<String, Any> = MyPair("android_free_themes", QuoteThemeConfig())
    val QUOTE_TOPIC_CONFIG: MyPair<String, Any> = MyPair("android_free_topics", QuoteTopicConfig())
    /**
     * Parsed as a JSON list by promotedItemConfigs; a value that does not parse to a list makes
     * promotedItem return null.
     */
    val PROMOTED_ITEM_CONFIGS: MyPair<String, Any> = MyPair("androidPromotedItemConfigs", "")
    val SHOW_HIDE_DS_FROM_OB: MyPair<String, Any> = MyPair("androidShowDS", false)
    val SHOW_INTERSTITIAL_AT_LAUNCH: MyPair<String, Any> = MyPair("interstitialAtLaunch", true)
    val CHRISTMAS_EVENT: MyPair<String, Any> = MyPair("isXMas", true)

    val NEW_STICKER_CATEGORIES: MyPair<String, Any> = MyPair("androidNewStickerCategories", NewStickerCategoryConfig())
    /**
     * One-line JSON with escaped quotes: freeUsage 3, freeThreshold 50, premiumThreshold 1000.
     */
    val MISS_TAP_CONFIGS: MyPair<String, Any> =
        MyPair("androidMissTappable", "{\"freeUsage\":3,\"freeThreshold\":50,\"premiumThreshold\":1000}")

    val DIRECT_ADAPTER_ITEM_CONFIGS: MyPair<String, Any> = MyPair("directAdapterConfig", DirectAdapterItemConfig())
    val GIFT_BOX_COUNTDOWN: MyPair<String, Any> = MyPair("androidGiftboxCountdown", 24)
    /**
     * Not passed through trimIndent, so the string keeps its leading newline and trailing spaces;
     * JSON parsing skips them, but an exact string comparison would not.
     */
    val OPEN_APP_ADS_CONFIG: MyPair<String, Any> = MyPair("androidOpenAppAdsConfig", """
{
  "openAppAdsId": "YOUR_ADMOB_APP_OPEN_UNIT_ID",
  "isOpenAppAds": true,
  "isLoop": false,
  "countOpenApp": 3,
  "isRunningForeground": true
}
    """)
    /**
     * Seconds as an Int; durationInterstitialAdsMillis converts it.
     */
    val DURATION_INTERSTITIAL_ADS: MyPair<String, Any> = MyPair("durationInterstitialAds", 30)

    /**
     * Goes through toString and toLongOrNull, so an Int, a Long or numeric text all work: 30 gives
     * 30000 ms. Non-integer text, such as 30.0 from a Double, falls back to 30 seconds; a negative
     * number passes through, so -5 gives -5000.
     */
    fun durationInterstitialAdsMillis(): Long {
        val seconds = DURATION_INTERSTITIAL_ADS.second.toString().toLongOrNull() ?: 30L
        return TimeUnit.SECONDS.toMillis(seconds)
    }


    /**
     * Uses toString, so a value that is not a String still yields its text form.
     */
    val maxNativeId: String get() {
        return ADS_MAX_NATIVE_ID.second.toString()
    }

    /**
     * Reads ADS_TYPE_VER_2 on every access and logs it through showLog. Only the exact,
     * case-sensitive text ads_max selects ADMAX; ADS_MAX, ads_mob or anything else gives ADMOB. If
     * convert throws or returns a non-String, the cast fails and the catch also returns ADMOB.
     */
    val adsType: MultiAdsManager.AdsType get() {
        return try {
            val adsTypeString = (ADS_TYPE_VER_2.second.convert() as String)
            showLog(adsTypeString, "adsTypeString")
            if (adsTypeString == "ads_max") {
                MultiAdsManager.AdsType.ADMAX
            } else MultiAdsManager.AdsType.ADMOB
        } catch (e: Exception) {
            MultiAdsManager.AdsType.ADMOB
        }
    }

    /**
     * toBoolean is true only for the text true in any letter case, so a Boolean true, TRUE or True
     * give true, and 1 or yes give false.
     */
    val isNewVersionAction: Boolean
        get() {
            return try {
                IS_NEW_VERSION_ACTION.second.toString().toBoolean()
            } catch (e: Exception) {
                false
            }
        }

    /**
     * The TypeToken carries the generic ArrayList<String> type that a plain class literal would
     * lose. Returns a new list on each call, or null if Gson throws or yields null, because the
     * cast of null to ArrayList then throws inside the try.
     */
    fun freeActions(): ArrayList<String>? {
        return try {
            val json = FREE_ACTIONS.second.toString()
            val type = object : TypeToken<ArrayList<String>>() {}.type
            getGsonInstance().fromJson(json, type) as ArrayList<String>
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Same parsing pattern as freeActions, over PROMOTED_ITEM_CONFIGS, and run again on every
     * promotedItem call.
     */
    private fun promotedItemConfigs(): ArrayList<PromotedItem>? {
        return try {
            val json = PROMOTED_ITEM_CONFIGS.second.toString()
            val type = object : TypeToken<ArrayList<PromotedItem>>() {}.type
            getGsonInstance().fromJson(json, type) as ArrayList<PromotedItem>
        } catch (e: Exception) {
            null
        }
    }

    fun needShowConsent(): Boolean {
        // Lowercasing with Locale.ROOT keeps the result independent of the device locale, so TRUE
        // or a Boolean true pass and any other value is false.
        return TextUtils.equals(NEED_SHOW_CONSENT.second.toString().lowercase(Locale.ROOT), "true")
    }


    // First promoted entry whose item id matches, or null if none or the config can't be parsed
    fun promotedItem(item: String): PromotedItem? {
        // Null entries in the parsed list never match, because it?.item is then null while item is
        // non-null.
        return promotedItemConfigs()?.firstOrNull { it?.item == item }
    }
}
