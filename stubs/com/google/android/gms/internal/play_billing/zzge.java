// Stand-in for an internal class of Google Play Billing (com.android.billingclient:billing 5+, not served),
// under its shipped obfuscated
// name: a billing API success entry of the library's usage log. Only a type here: the app passes it on and
// reads none of it.
package com.google.android.gms.internal.play_billing;

public final class zzge {
}
