// Stand-in for the Adjust SDK: the SDK's settings (not read: the stand-in sends nothing).
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {
    public AdjustConfig(Context context, String appToken, String environment) {
    }

    public void setPreinstallTrackingEnabled(boolean enabled) {
    }

    public void setLogLevel(LogLevel logLevel) {
    }

    public void setAppSecret(long secretId, long info1, long info2, long info3, long info4) {
    }
}
