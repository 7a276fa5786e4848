// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.core;

import android.content.Context;
import android.os.SystemClock;
import java.util.List;

/** Base of the signal collectors: makes Results of their values (some callers use other names for the same maker). */
public class SignalBase implements SignalOwner {
    public final Context context;
    public final SignalConfig config;
    public SignalBase(Context context, SignalConfig config) {
        this.context = context;
        this.config = config;
    }
    @Override
    public String getSignalName() { return getClass().getSimpleName(); }
    public final Result resultFromSource(ResultSource source) { return new Result<>(SystemClock.elapsedRealtime(), this, source, ResultType.SOURCE); }
    public final Result createResult(ResultSource source) { return resultFromSource(source); }
    public final Result resultFromList(List<String> list) { return new ListSignalValue<>(SystemClock.elapsedRealtime(), this, list, ResultType.STRING); }
    public final Result createSignalFromList(List<String> list) { return resultFromList(list); }
    public final Result resultFromInt(int value) { return new Result<>(SystemClock.elapsedRealtime(), this, value, ResultType.INT); }
    public final Result resultFromLong(long value) { return new LongSignalValue(SystemClock.elapsedRealtime(), this, value); }
    public final Result resultFromValue(String value) { return new Result<>(SystemClock.elapsedRealtime(), this, value, ResultType.STRING); }
    public final Result resultFromEncoded(String value) { return resultFromValue(value); }
    public final Result createSignalFromDigest(String value) { return resultFromValue(value); }
}
