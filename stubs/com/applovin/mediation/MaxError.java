// Stand-in for AppLovin MAX: a load error (never produced here: every ad loads).
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();
}
