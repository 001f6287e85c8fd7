// Stand-in for the Adjust SDK: an event with its parameters and revenue (it is never sent).
package com.adjust.sdk;

import java.util.Map;

public class AdjustEvent {
    public String eventToken;
    public Map<String, String> partnerParameters;
    public Map<String, String> callbackParameters;
    public String orderId;
    public String currency;
    public Double revenue;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }
}
