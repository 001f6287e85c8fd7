// Stand-in for Google Mobile Ads (AdMob): the media of a native ad (the stand-in's ads have none).
package com.google.android.gms.ads;

public interface MediaContent {
}
