// Stand-in for Google Play Billing (v5): the shape of a product's details. The stand-in has no store catalogue, so it makes none.
package com.android.billingclient.api;

import androidx.annotation.Nullable;
import java.util.List;

/**
 * The class is abstract, with no way to build one from JSON, so nothing here can make product
 * details, unlike the library's class, which reads the store's JSON.
 */
public abstract class ProductDetails {
    public abstract String getProductId();

    public abstract String getProductType();

    public abstract String getTitle();

    public abstract String getName();

    public abstract String getDescription();

    @Nullable
    public abstract OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails();

    @Nullable
    public abstract List<SubscriptionOfferDetails> getSubscriptionOfferDetails();

    public abstract static class OneTimePurchaseOfferDetails {
        public abstract String getFormattedPrice();

        public abstract long getPriceAmountMicros();

        public abstract String getPriceCurrencyCode();
    }

    public abstract static class SubscriptionOfferDetails {
        public abstract String getOfferToken();

        public abstract List<String> getOfferTags();

        public abstract PricingPhases getPricingPhases();
    }

    public abstract static class PricingPhases {
        public abstract List<PricingPhase> getPricingPhaseList();
    }

    public abstract static class PricingPhase {
        public abstract String getFormattedPrice();

        public abstract long getPriceAmountMicros();

        public abstract String getPriceCurrencyCode();

        public abstract String getBillingPeriod();

        public abstract int getBillingCycleCount();

        public abstract int getRecurrenceMode();
    }

    public static final class RecurrenceMode {
        public static final int INFINITE_RECURRING = 1;
        public static final int FINITE_RECURRING = 2;
        public static final int NON_RECURRING = 3;

        private RecurrenceMode() {
        }
    }
}
