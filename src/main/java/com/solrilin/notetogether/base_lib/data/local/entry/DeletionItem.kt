/*
 * Gson model of a deletion record with its reasons and timestamps. Every field has a default,
 * which gives a no-arg constructor, so any key missing from the JSON stays null.
 */
package com.solrilin.notetogether.base_lib.data.local.entry

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DeletionItem(
    @SerializedName("deleteTime")
    var deleteTime:Long?=null,

    @SerializedName("email")
    var email:String?=null,

    @SerializedName("reasons")
    var reasons:List<String>?=null,

    @SerializedName("userID")
    var userID:String?=null,

    @SerializedName("deletionID")
    var deletionID:String?=null,

    @SerializedName("createdTime")
    var createdTime:Long?=null
):Serializable
