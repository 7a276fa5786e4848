// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.core;

import android.content.Context;
import android.os.SystemClock;

/** Reads the SDK's settings (AdConfigChecks' store) as signal Results. */
public class Reader extends SignalBase {
    public Reader(Context context, SignalConfig config) { super(context, config); }
    public final Result readBoolean(String key, boolean defaultValue) { return new Result<>(SystemClock.elapsedRealtime(), this, AdConfigChecks.getStore(this.context).getBoolean(key, defaultValue), ResultType.INT); }
    public final Result readInt(String key, int defaultValue) { return resultFromInt(AdConfigChecks.getStore(this.context).getInt(key, defaultValue)); }
    public final Result readString(String key) { return resultFromValue(AdConfigChecks.getStore(this.context).getString(key, null)); }
}
