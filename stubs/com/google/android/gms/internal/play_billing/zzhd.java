// Stand-in for an internal class of Google Play Billing (com.android.billingclient:billing 5+, not served),
// under its shipped obfuscated
// name: the builder of one usage-log event (zzhe).
package com.google.android.gms.internal.play_billing;

public final class zzhd {
    private final zzhe event = new zzhe();

    public zzhd zzn(zzgu context) {
        event.context = context;
        return this;
    }

    public zzhd zzl(zzga failure) {
        event.failure = failure;
        return this;
    }

    public zzhd zzm(zzge success) {
        event.success = success;
        return this;
    }

    public zzhe zzf() {
        return event;
    }
}
