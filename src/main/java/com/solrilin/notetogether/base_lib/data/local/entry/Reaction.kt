/*
 * A serializable reaction record; the constructor's userId and messageId fill the mutable userID
 * and messageID properties.
 */
package com.solrilin.notetogether.base_lib.data.local.entry

import java.io.Serializable

/**
 * One user's reaction to a message, stored in the `reactions` collection.
 */
class Reaction(
    var reaction: String? = null,
    userId: String? = null,
    messageId: String? = null,
    var reactionID: String? = null,
) : Serializable {
    var userID: String? = userId
    var messageID: String? = messageId
}
