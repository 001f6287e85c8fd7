// Stand-in for AppLovin MAX: a loaded ad and its revenue.
package com.applovin.mediation;

public interface MaxAd {
    double getRevenue();

    String getNetworkName();

    String getAdUnitId();

    String getPlacement();
}
