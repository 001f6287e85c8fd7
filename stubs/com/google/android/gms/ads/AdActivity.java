// Stand-in for Google Mobile Ads (AdMob): the activity full-screen ads would show in (never started here).
package com.google.android.gms.ads;

import android.app.Activity;

public class AdActivity extends Activity {
}
