/*
 * Base for ad components that track one ad. execute tells an optional listener that the ad has
 * started, then runs the subclass's onExecute. handleAction logs a user action against the
 * placement data and passes the outcome to the listener. When no listener is attached, it logs the
 * action as unhandled, using placeholder values. Log keys and messages are decoded on demand from
 * a byte table, and the static initializer fills that table before any decode call.
 */
package com.facebook.ads.redexgen.core;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public abstract class AdComponentBase extends AdTracker {
    public static byte[] encodedStrings;
    /**
     * May be null; every use in this class is behind a null check.
     */
    public final AdEventListener2 eventListener;
    public final boolean disableAsserts;

    static {
        initStrings();
    }

    public AdComponentBase(AdContext2 adSession, AdContext placementData, String adId, @Nullable AdEventListener2 adEventListener, boolean disableAsserts) {
        super(adSession, placementData, adId);
        this.eventListener = adEventListener;
        this.disableAsserts = disableAsserts;
    }

    @Override
    public final void execute() {
        AdEventListener2 adEventListener2 = this.eventListener;
        if (adEventListener2 != null) {
            adEventListener2.onStart(this.adId);
        }
        onExecute();
    }

    public final void handleAction(Map<String, String> userReturnDataMap, @Nullable ActionResult actionResult) {
        // A null or empty ad id skips all logging and listener calls; only the debug log line at
        // the end still runs.
        if (!TextUtils.isEmpty(this.adId)) {
            // ReportableAd instances use the reportable logging path; every other component uses
            // the plain one.
            if (this instanceof ReportableAd) {
                this.placementData.logReportableAction(this.adId, userReturnDataMap);
            } else {
                this.placementData.logAction(this.adId, userReturnDataMap);
            }
            boolean successful = ActionResult.isSuccessful(actionResult);
            AdEventListener2 adEventListener2 = this.eventListener;
            if (adEventListener2 != null) {
                adEventListener2.onResult(actionResult);
                // onSuccess fires only after onResult, and only when ActionResult.isSuccessful
                // accepts the result, which may be null.
                if (successful) {
                    this.eventListener.onSuccess();
                }
            } else {
                Map<String, String> map = new HashMap<>();
                // Both numeric entries are the text of -1, and the status entry is the NOT_HANDLED
                // enum name.
                map.put(decode(21, 10, 60), Long.toString(-1L));
                map.put(decode(0, 9, 63), Long.toString(-1L));
                map.put(decode(31, 7, 75), ActionResult.NOT_HANDLED.name());
                this.placementData.logUnhandledAction(this.adId, map);
            }
        }
        AdDebugLog.log(this.session, decode(9, 12, 57));
    }

    // Decodes a slice of the string table.
    public static String decode(int start, int length, int key) {
        // Each byte of the slice is XORed with key and 0x1d; for key 60 that is 60 ^ 29 = 33 on
        // every byte. The bytes become a String in the platform default charset.
        byte[] bytes = Arrays.copyOfRange(encodedStrings, start, start + length);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ key ^ 0x1d);
        }
        return new String(bytes);
    }

    public static void initStrings() {
        encodedStrings = new byte[]{64, 67, 65, 73, 125, 86, 75, 79, 71, 103, 72, 77, 71, 79, 4, 72, 75, 67, 67, 65, 64, 77, 68,
                64, 87, 68, 126, 85, 72, 76, 68, 57, 35, 34, 53, 57, 59, 51};
    }

    public abstract void onExecute();
}
