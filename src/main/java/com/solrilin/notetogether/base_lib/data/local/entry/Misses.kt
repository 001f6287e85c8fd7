package com.solrilin.notetogether.base_lib.data.local.entry

/**
 * One "miss you" tap, stored in the `misses` collection; createdTime is in seconds.
 */
data class Misses(
    var missID: String? = null,
    var senderID: String? = null,
    var receiverID: String? = null,
    var createdTime: Long = 0L,
    var value: Int = 0,
)
