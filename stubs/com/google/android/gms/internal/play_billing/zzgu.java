// Stand-in for an internal class of Google Play Billing (com.android.billingclient:billing 5+, not served),
// under its shipped obfuscated
// name: the context (library version, package) of the library's usage log. Only a type here: the app passes
// it on and reads none of it.
package com.google.android.gms.internal.play_billing;

public final class zzgu {
}
