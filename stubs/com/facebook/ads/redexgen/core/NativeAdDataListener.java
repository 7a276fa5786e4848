// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.core;

import java.util.Collection;

/** Ad markup data: its markup, detection strings and request info. */
public interface NativeAdDataListener {
    String getMarkup();
    Collection<String> getDetectionStrings();
    AdRequestInfo getRequestInfo();
}
