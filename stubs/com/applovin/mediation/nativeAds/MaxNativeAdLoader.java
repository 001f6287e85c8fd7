// Stand-in for AppLovin MAX: loads native ads; each load succeeds on the main thread with an empty ad.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.applovin.mediation.MaxAd;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * A load always reports success on the main thread with a zero-revenue ad and never calls
     * onNativeAdLoadFailed, unlike the SDK's network loads.
     */
    public void loadAd(MaxNativeAdView nativeAdView) {
        MaxAd ad = new MaxAd() {
            @Override
            public double getRevenue() {
                return 0.0;
            }

            @Override
            public String getNetworkName() {
                return "";
            }

            @Override
            public String getAdUnitId() {
                return adUnitId;
            }

            @Override
            public String getPlacement() {
                return null;
            }
        };
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onNativeAdLoaded(nativeAdView, ad);
            }
        });
    }

    public void destroy(MaxAd ad) {
    }

    public void destroy() {
    }
}
