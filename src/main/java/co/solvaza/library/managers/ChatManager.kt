/*
 * Wraps the Freshchat SDK for support chat. The constructor initializes the SDK with the given
 * account and domain. Every other call then reaches that same SDK through the stored context, so
 * build the manager before sending messages, opening conversations or setting user properties.
 */
package co.solvaza.library.managers

import android.content.Context
import com.freshchat.consumer.sdk.ConversationOptions
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatConfig
import com.freshchat.consumer.sdk.FreshchatMessage

/** Support chat (Freshchat): set up with the app's account on creation. */
class ChatManager(
    private val context: Context,
    appId: String,
    appKey: String,
    domain: String
) {
    /**
     * This runs on construction, so the SDK is initialized before any method of this instance can
     * be called.
     */
    init {
        val config = FreshchatConfig(appId, appKey)
        config.domain = domain
        Freshchat.getInstance(context).init(config)
    }

    /** Sends a message into the conversation of the tag. */
    fun sendMessage(tag: String, message: String) {
        Freshchat.sendMessage(context, FreshchatMessage().setTag(tag).setMessage(message))
    }

    /** Opens the conversations of the tags, titled with the name. */
    fun showConversations(name: String, tags: List<String>) {
        Freshchat.showConversations(context, ConversationOptions().filterByTags(tags, name))
    }

    /** The device the user writes from, shown to the support team. */
    fun updateProfile(deviceModel: String, osVersion: String) {
        // Each call sends both values, under the keys "device" and "os".
        Freshchat.getInstance(context).setUserProperties(mapOf("device" to deviceModel, "os" to osVersion))
    }
}
