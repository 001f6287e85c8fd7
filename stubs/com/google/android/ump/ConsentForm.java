// Stand-in for Google UMP consent SDK: the consent form's dismiss listener (no form is ever shown).
package com.google.android.ump;

import androidx.annotation.Nullable;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(@Nullable FormError formError);
    }
}
