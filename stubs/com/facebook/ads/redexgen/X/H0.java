// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.X;

import android.net.Uri;
import java.util.Map;

/** A GET request: the parameters go into the URL's query. */
public final class H0 extends QI {
    public H0(String url, QK params, QE config) { super(A00(url, params), QH.A04, null, null, config); }
    private static String A00(String url, QK params) {
        if (params == null || params.isEmpty()) return url;
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> e : params.entrySet()) builder.appendQueryParameter(e.getKey(), e.getValue());
        return builder.build().toString();
    }
}
