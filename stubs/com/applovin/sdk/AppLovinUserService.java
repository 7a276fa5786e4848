// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk, not served): the user service's consent
// dialog. No dialog is shown; the listener is told it was dismissed.
package com.applovin.sdk;

import android.app.Activity;

public class AppLovinUserService {
    public interface OnConsentDialogDismissListener {
        void onDismiss();
    }

    public void showConsentDialog(Activity activity, OnConsentDialogDismissListener listener) {
        if (listener != null) listener.onDismiss();
    }
}
