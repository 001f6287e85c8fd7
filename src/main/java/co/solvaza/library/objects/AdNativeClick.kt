/*
 * Analytics event "ad_native_click" with page_name plus extraInfo, where an extraInfo key of the
 * same name overrides it.
 */
package co.solvaza.library.objects

import co.solvaza.library.managers.EventInfo

data class AdNativeClick(
    val pageName: String,
    val extraInfo: Map<String, String>
) : EventInfo(
    name = "ad_native_click",
    values = mapOf(
        "page_name" to pageName
    ) + extraInfo
)
