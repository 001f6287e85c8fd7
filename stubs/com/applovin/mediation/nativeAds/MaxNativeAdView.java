// Stand-in for AppLovin MAX: the view a native ad is shown in (the stand-in's ads show nothing).
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {
    /**
     * The binder is ignored and no ad layout is inflated.
     */
    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
    }
}
