// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.core;

import android.support.annotation.Nullable;
import java.util.Map;

/** Reports a tracking pixel. */
public interface PixelSender {
    void reportPixel(String eventJson, String body, Map<String, String> headers, @Nullable String responseBody, @Nullable String statusCode, @Nullable String message, @Nullable String customData);
}
