/*
 * Each class here is one analytics event: a fixed event name plus a map of parameters built from
 * its constructor arguments, passed to EventInfo as name and values. Maps joined with + keep the
 * right-hand value on a duplicate key, so extra entries can override the fixed ones. Enum
 * arguments are logged by their constant name, not their ordinal.
 */
package co.solvaza.library.objects

import co.solvaza.library.managers.EventInfo

/** An ad of the expected kind failed to load: the error message and the ad unit. */
class VulcanAdLoadFailEvent(adExpected: TypeAds, adType: String, adUnit: String) : EventInfo(
    name = "vulcan_ad_load_fail",
    values = mapOf("ad_expected" to adExpected.name, "ad_type" to adType, "ad_unit" to adUnit)
)

/** An ad was shown: its kind, the mediation adapter or the event that asked for it, and for banners the time since the previous load. */
class AdShowStats(adExpected: TypeAds, adType: String = "", currentInterval: Long = 0L) : EventInfo(
    name = "ad_show_stats",
    values = mapOf("ad_expected" to adExpected.name, "ad_type" to adType, "current_interval" to currentInterval)
)

/**
 * A click on an ad, with one flag saying whether it was a banner; the ad kind is not sent.
 */
class AdClickStats(isBanner: Boolean) : EventInfo(
    name = "ad_click_stats",
    values = mapOf("is_banner" to isBanner)
)

/** The extra entries come after the screen name, so an extra "ad_screen_name" replaces it. */
class AdBannerImpression(adScreenName: String, extraTracking: Map<String, String>) : EventInfo(
    name = "ad_banner_impression",
    values = mapOf("ad_screen_name" to adScreenName) + extraTracking
)

/**
 * Keyed by page_name instead of a screen name; an extra page_name entry replaces the given one.
 */
class AdNativeImpression(pageName: String, extraInfo: Map<String, String>) : EventInfo(
    name = "ad_native_impression",
    values = mapOf("page_name" to pageName) + extraInfo
)

/** A direct store was shown, with why it opened and the opener's extra info. */
class DsImpEvent(dsCondition: String, extraInfo: Map<String, String>) : EventInfo(
    name = "ds_imp",
    values = mapOf("ds_condition" to dsCondition) + extraInfo
)

/**
 * The close of a direct store, sent with the same keys as DsImpEvent; extra entries again override
 * ds_condition on a clash.
 */
class DsCloseEvent(dsCondition: String, extraInfo: Map<String, String>) : EventInfo(
    name = "ds_close",
    values = mapOf("ds_condition" to dsCondition) + extraInfo
)

/** A direct store opened at launch: whether remote config had loaded by then. */
class OpenDsWithCorrectRemoteConfig(isRemoteConfigLoaded: Boolean) : EventInfo(
    name = "open_ds_with_correct_remote_config",
    values = mapOf("is_remote_config_loaded" to isRemoteConfigLoaded)
)

/** The integrity check failed for this app version. */
class VulcanByMod(version: String) : EventInfo(
    name = "vulcan_by_mod",
    values = mapOf("version" to version)
)

/** Logged once per install, after the first successful remote config fetch. */
class VulcanFirstOpenTracking : EventInfo(name = "vulcan_first_open")
