// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An item of a list signal: its JSON form, size and equivalence. ListSignalValue calls these under
 * other names (getEstimatedSize, toJsonValue, valueEquals), which lead to the same members.
 */
public interface SignalValue {
    JSONObject toJson() throws JSONException;
    int getApproximateSize();
    boolean isEquivalentTo(Object other);
    default int getEstimatedSize() { return getApproximateSize(); }
    default JSONObject toJsonValue() throws JSONException { return toJson(); }
    default boolean valueEquals(Object other) { return isEquivalentTo(other); }
}
