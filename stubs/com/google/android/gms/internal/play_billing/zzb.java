// Stand-in for an internal class of Google Play Billing (com.android.billingclient:billing 5+, not served),
// under its shipped obfuscated
// name: the library's log and bundle helpers, which the app's merged billing code calls.
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import com.android.billingclient.api.BillingResult;

public final class zzb {
    private zzb() {
    }

    /** Warning log. */
    public static void zzk(String tag, String message) {
        if (Log.isLoggable(tag, Log.WARN)) Log.w(tag, message);
    }

    /** Warning log with its cause. */
    public static void zzl(String tag, String message, Throwable throwable) {
        if (Log.isLoggable(tag, Log.WARN)) Log.w(tag, message, throwable);
    }

    /** The response code in a service bundle (6, ERROR, when it is missing or not a number). */
    public static int zzb(Bundle bundle, String tag) {
        if (bundle == null) {
            zzk(tag, "Unexpected null bundle received!");
            return 6;
        }
        Object code = bundle.get("RESPONSE_CODE");
        if (code == null) {
            return 0;
        }
        if (code instanceof Integer) {
            return (Integer) code;
        }
        zzk(tag, "Unexpected type for bundle response code: " + code.getClass().getName());
        return 6;
    }

    /** The debug message in a service bundle, or "". */
    public static String zzg(Bundle bundle, String tag) {
        if (bundle == null) {
            return "";
        }
        Object message = bundle.get("DEBUG_MESSAGE");
        return message instanceof String ? (String) message : "";
    }

    /** The result that a billing activity returned in its intent. */
    public static BillingResult zze(Intent intent, String tag) {
        if (intent == null) {
            zzk(tag, "Got null intent!");
            return BillingResult.newBuilder().setResponseCode(6).setDebugMessage("An internal error occurred.").build();
        }
        Bundle extras = intent.getExtras();
        return BillingResult.newBuilder().setResponseCode(zzb(extras, tag)).setDebugMessage(zzg(extras, tag)).build();
    }
}
