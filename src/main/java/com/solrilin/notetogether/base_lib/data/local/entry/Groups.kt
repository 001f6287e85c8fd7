/*
 * Holds one group's record for Gson, with each property bound to an explicitly named JSON key.
 */
package com.solrilin.notetogether.base_lib.data.local.entry

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so an instance can be built with no arguments.
 */
data class Groups(
    @SerializedName("createdTime")
    var createdTime: Long? = null,
    @SerializedName("anniversaryTime")
    var anniversaryTime: Long? = null,
    @SerializedName("groupID")
    var groupID: String? = null,
    @SerializedName("isActived")
    var isActived: Boolean? = false,
    @SerializedName("isPartner")
    var isPartner: Boolean? = false,
    @SerializedName("members")
    var members: List<String>? = null
)
