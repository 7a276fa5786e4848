// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.core;

import org.json.JSONObject;

/** Sends one SDK event. */
public interface EventSender {
    void reportEvent(String event, String eventJson, int counterValue, int updateDelay, int minBatchSize, JSONObject customData, ResponseCallback2 callback);
}
