// Stand-in for the Freshchat SDK: the chat account's settings (not read: the stand-in reaches no chat service).
package com.freshchat.consumer.sdk;

public class FreshchatConfig {
    private String domain;
    private boolean responseExpectationEnabled;

    /**
     * Keeps neither argument here, unlike Freshchat, whose config holds the app id and key.
     */
    public FreshchatConfig(String appId, String appKey) {
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public boolean isResponseExpectationEnabled() {
        return responseExpectationEnabled;
    }

    public void setResponseExpectationEnabled(boolean enabled) {
        this.responseExpectationEnabled = enabled;
    }
}
