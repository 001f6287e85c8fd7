// Stand-in for Google Play Billing (v5): told when the connection is set up or lost.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    /**
     * This stub's client never calls it.
     */
    void onBillingServiceDisconnected();
}
