// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.core;

import java.util.ArrayList;
import java.util.Collection;
import org.json.JSONArray;

/** Helpers over ad asset data. */
public final class AssetUrlParser {
    /** The array's strings; empty for a null array. */
    public static Collection<String> toCollection(JSONArray array) {
        ArrayList<String> list = new ArrayList<>();
        if (array != null) for (int i = 0; i < array.length(); i++) list.add(array.optString(i));
        return list;
    }
}
