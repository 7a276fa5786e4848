/*
 * Reports the phone's network type as an int, or unavailable when the provider holds no
 * TelephonyManager.
 */
package com.facebook.ads.redexgen.core;

import android.os.Build;

public final class NetworkTypeSignal implements ResultBuilder {
    public final TelephonyProvider telephonyProvider;

    public NetworkTypeSignal(TelephonyProvider telephonyProvider) {
        this.telephonyProvider = telephonyProvider;
    }

    @Override
    public final Result createResult() {
        if (TelephonyProvider.getTelephonyManager(this.telephonyProvider) == null) {
            return this.telephonyProvider.resultFromSource(ResultSource.UNAVAILABLE);
        }
        // From API 24 the voice network type is read; older devices fall back to the general
        // getNetworkType value.
        if (Build.VERSION.SDK_INT >= 24) {
            return this.telephonyProvider.resultFromInt(TelephonyProvider.getTelephonyManager(this.telephonyProvider).getVoiceNetworkType());
        }
        return this.telephonyProvider.resultFromInt(TelephonyProvider.getTelephonyManager(this.telephonyProvider).getNetworkType());
    }
}
