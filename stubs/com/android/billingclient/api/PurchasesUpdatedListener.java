// Stand-in for Google Play Billing (v5): told the outcome of a purchase flow (purchases is null when nothing was bought).
package com.android.billingclient.api;

import androidx.annotation.Nullable;
import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases);
}
