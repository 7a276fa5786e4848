// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk, not served): the stored privacy choices.
// Nothing in the app sets consent, so it reads as not given, as the SDK answers when unset.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinPrivacySettings {
    public static boolean hasUserConsent(Context context) {
        return false;
    }
}
