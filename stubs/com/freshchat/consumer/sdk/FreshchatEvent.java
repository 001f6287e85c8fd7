// Stand-in for the Freshchat SDK: an event the SDK broadcasts (action Freshchat.FRESHCHAT_EVENTS).
package com.freshchat.consumer.sdk;

public class FreshchatEvent {
    public enum EventName {
        /**
         * Only one event name here; Freshchat defines many.
         */
        FCEventMessageSent
    }

    private final EventName eventName;

    FreshchatEvent(EventName eventName) {
        this.eventName = eventName;
    }

    public EventName getEventName() {
        return eventName;
    }
}
