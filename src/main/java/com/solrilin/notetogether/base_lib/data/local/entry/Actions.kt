/*
 * Gson wrapper for the actions array; the list stays null when the key is absent.
 */
package com.solrilin.notetogether.base_lib.data.local.entry

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Actions(
    @SerializedName("actions")
    var actions:List<Action>?=null
):Serializable
