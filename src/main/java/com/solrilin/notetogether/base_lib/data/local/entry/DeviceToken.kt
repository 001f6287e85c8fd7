/*
 * Token string with its creation time; the defaults give a no-arg constructor.
 */
package com.solrilin.notetogether.base_lib.data.local.entry

import java.io.Serializable

data class DeviceToken(
    var createdTime: Long = 0L,
    var token: String = ""
) : Serializable
