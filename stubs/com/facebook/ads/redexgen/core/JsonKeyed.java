// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A value that compares itself with another of its kind, tells its encoded size and writes itself
 * under a key into a JSON object. The implementing files name these three members differently
 * (isSameAs / isEqualTo / isEquivalentTo, ...): each name is declared here.
 */
public interface JsonKeyed {
    default boolean isSameAs(Object other) { return equals(other); }
    default boolean isEqualTo(Object other) { return equals(other); }
    default boolean isEquivalentTo(Object other) { return equals(other); }
    default int getEncodedSize() { return 0; }
    default int getPayloadLength() { return 0; }
    default int getApproximateSize() { return 0; }
    default JSONObject appendTo(Object key, JSONObject json) throws JSONException { return json; }
    default JSONObject toJson(Object key, JSONObject json) throws JSONException { return json; }
    default JSONObject writeTo(Object key, JSONObject json) throws JSONException { return json; }
}
