// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.core;

import android.support.annotation.Nullable;

/** Told when a request starts, fails and completes. */
public abstract class BaseRequestCallback {
    public abstract void onStart();
    public abstract void onError(int code, @Nullable String message);
    public abstract void onComplete();
}
