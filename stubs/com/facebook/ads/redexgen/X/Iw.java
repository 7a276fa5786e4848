// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.X;

import android.net.Uri;

/** URI helpers: resolves a reference against a base URI. */
public final class Iw {
    public static String A02(String baseUri, String referenceUri) {
        if (baseUri == null || baseUri.isEmpty()) return referenceUri == null ? "" : referenceUri;
        if (referenceUri == null || referenceUri.isEmpty()) return baseUri;
        return java.net.URI.create(baseUri).resolve(referenceUri).toString();
    }
    public static Uri A00(String baseUri, String referenceUri) { return Uri.parse(A02(baseUri, referenceUri)); }
}
