/*
 * Holds one supported-language record whose Gson keys match the field names. Every field is
 * nullable with a default, so keys missing from the JSON leave id null and the strings empty.
 */
package com.solrilin.notetogether.base_lib.data.local.entry

import com.google.gson.annotations.SerializedName

data class SupportLanguage(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("langCode")
    val langCode: String? = "",
    @SerializedName("langName")
    val langName: String? = "",
    @SerializedName("countryName")
    val countryName: String? = "",
    @SerializedName("countryCode")
    val countryCode: String? = "",
    @SerializedName("supportBy")
    val supportBy: String? = "",
) {
    companion object {
        const val TABLE_NAME = "SUPPORT_LANG_TABLE"
    }
}
