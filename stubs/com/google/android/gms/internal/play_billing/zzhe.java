// Stand-in for an internal class of Google Play Billing (com.android.billingclient:billing 5+, not served),
// under its shipped obfuscated
// name: one event of the library's usage log (context plus a success or failure entry). The stand-in
// store sends no usage log, so its encoding (zzc) is empty.
package com.google.android.gms.internal.play_billing;

public final class zzhe {
    zzgu context;
    zzga failure;
    zzge success;

    /** A new event builder. */
    public static zzhd zzy() {
        return new zzhd();
    }

    /** The event's wire encoding. */
    public byte[] zzc() {
        return new byte[0];
    }
}
