/*
 * Gson-mapped record of three nullable strings read from the JSON keys item, promoted and offer; a
 * missing key leaves its field null.
 */
package com.solrilin.notetogether.base_lib.data.model

import com.google.gson.annotations.SerializedName

data class PromotedItem(
    @SerializedName("item")
    val item: String?,
    @SerializedName("promoted")
    val promoted: String?,
    @SerializedName("offer")
    val offer: String?
)
