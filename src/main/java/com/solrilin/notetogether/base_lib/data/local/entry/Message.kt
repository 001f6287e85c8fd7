/*
 * Describes one chat message with its sender, groups, receiving users and reactions, and is
 * Serializable so it can be passed whole.
 */
package com.solrilin.notetogether.base_lib.data.local.entry

import java.io.Serializable
import java.util.ArrayList

/**
 * Serialization works only if UserInfo and Reaction are Serializable too; lists start empty, not
 * null.
 */
data class Message(
    val content: String? = null,
    val createdTime: Long? = null,
    val groupID: String? = null,
    val senderID: String? = null,
    var senderName: String? = null,
    var senderAvatar: String? = null,
    val groupIDList: ArrayList<String> = ArrayList(),
    var receivedUsers: ArrayList<UserInfo> = ArrayList(),
    var messageID: String? = null,
    var reaction: Reaction? = null,
    var receivedReactions: ArrayList<Reaction> = ArrayList()
) : Serializable
