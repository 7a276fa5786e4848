// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.X;

/** A POST request of a body of the given content type (parameters, if any, go into the URL). */
public final class Gz extends QI {
    public Gz(String url, QK params, String contentType, byte[] body, QE config) {
        super(params == null ? url : new H0(url, params, config).A05(), QH.A05, contentType, body, config);
    }
}
