// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.X;

import java.util.HashMap;
import java.util.Map;

/** Request parameters (a map of strings); A04 puts one. */
public class QK extends HashMap<String, String> {
    public QK() {
    }
    public QK(Map<String, String> map) {
        if (map != null) putAll(map);
    }
    public final QK A04(String key, String value) {
        put(key, value);
        return this;
    }
}
