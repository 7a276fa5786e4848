// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.core;

import android.net.Uri;
import java.util.LinkedHashMap;
import java.util.Map;

/** A request's query parameters. */
public class RequestParams2 {
    public final Map<String, String> params = new LinkedHashMap<>();
    /** The parameters as an URL-encoded query string, empty when there are none. */
    public String toQueryString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : this.params.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(Uri.encode(e.getKey())).append('=').append(Uri.encode(e.getValue()));
        }
        return sb.toString();
    }
}
