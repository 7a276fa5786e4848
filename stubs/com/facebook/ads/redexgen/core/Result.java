// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.core;

import android.support.annotation.Nullable;
import java.util.Objects;
import org.json.JSONException;
import org.json.JSONObject;

/** One collected signal: when, by whom, its value and its kind. */
public class Result<T> {
    public final long startTimeMs;
    @Nullable
    public final SignalOwner owner;
    public final T value;
    public final ResultType type;
    public Result(long startTimeMs, @Nullable SignalOwner owner, T value, ResultType type) {
        this.startTimeMs = startTimeMs;
        this.owner = owner;
        this.value = value;
        this.type = type;
    }
    public T getValue() { return this.value; }
    public int estimateSize() { return String.valueOf(this.value).length(); }
    public JSONObject writeToJson(JSONObject input) throws JSONException { return input.put("value", this.value); }
    public boolean isEqual(Result<T> result) { return Objects.equals(this.value, result.getValue()); }
}
