// Stand-in for the Freshchat SDK: which conversations to show.
package com.freshchat.consumer.sdk;

import java.util.Collection;

public class ConversationOptions {
    /**
     * Ignores both arguments here, unlike Freshchat, which keeps the tag filter.
     */
    public ConversationOptions filterByTags(Collection<String> tags, String filteredViewTitle) {
        return this;
    }
}
