/*
 * Gson model of one action between a sender and a receiver. Every field has a default, which gives
 * a no-arg constructor, so absent JSON keys keep these defaults.
 */
package com.solrilin.notetogether.base_lib.data.local.entry

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Action(
    @SerializedName("actionID")
    var actionID:String?=null,
    @SerializedName("createdTime")
    var createdTime:Long?=null,
    @SerializedName("isRead")
    var isRead:Boolean?=false,
    @SerializedName("receiverID")
    var receiverID:String?=null,
    @SerializedName("senderID")
    var senderID:String?=null,
    @SerializedName("type")
    var type:String?=null
):Serializable
