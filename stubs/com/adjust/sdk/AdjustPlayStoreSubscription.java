// Stand-in for the Adjust SDK: a Play Store subscription record (it is never sent).
package com.adjust.sdk;

public class AdjustPlayStoreSubscription {
    public AdjustPlayStoreSubscription(long price, String currency, String sku, String orderId,
            String signature, String purchaseToken) {
    }

    public void setPurchaseTime(long purchaseTime) {
    }
}
