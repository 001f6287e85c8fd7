// Stand-in for the Freshchat SDK: no chat service and no chat screen; it keeps the user in memory and sends nothing.
package com.freshchat.consumer.sdk;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import java.util.Map;

public class Freshchat {
    public static final String FRESHCHAT_EVENTS = "com.freshchat.consumer.sdk.FreshchatEvents";
    // The extra of a FRESHCHAT_EVENTS broadcast that names the event (a FreshchatEvent.EventName).
    public static final String EXTRA_EVENT_NAME = "event_name";

    private static Freshchat instance;

    private FreshchatUser user = new FreshchatUser();

    private Freshchat() {
    }

    public static synchronized Freshchat getInstance(Context context) {
        if (instance == null) {
            instance = new Freshchat();
        }
        return instance;
    }

    /**
     * Ignores the config here, while Freshchat's init sets the SDK up with it.
     */
    public void init(FreshchatConfig config) {
    }

    public FreshchatUser getUser() {
        return user;
    }

    public void setUser(FreshchatUser user) {
        this.user = user;
    }

    /**
     * Drops the properties here, unlike Freshchat, which stores them on the chat user.
     */
    public void setUserProperties(Map<String, String> properties) {
    }

    public static void showConversations(Context context) {
    }

    public static void showConversations(Context context, ConversationOptions options) {
    }

    public static void sendMessage(Context context, FreshchatMessage message) {
    }

    // Null when the bundle names no known event.
    @Nullable
    public static FreshchatEvent getEventFromBundle(Bundle bundle) {
        String name = bundle.getString(EXTRA_EVENT_NAME);
        for (FreshchatEvent.EventName eventName : FreshchatEvent.EventName.values()) {
            if (eventName.name().equals(name)) {
                return new FreshchatEvent(eventName);
            }
        }
        return null;
    }
}
