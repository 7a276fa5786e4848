// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.core;

import android.util.Log;
import org.json.JSONObject;

/** What is logged with an SDK event: a message or an error, its level, priority and extra data. */
public class ErrorDetails {
    public final String message;
    public final Throwable error;
    public int level;
    public int priority;
    public JSONObject extraData;
    public ErrorDetails(String message) { this.message = message; this.error = null; }
    public ErrorDetails(Throwable error) { this.message = Log.getStackTraceString(error); this.error = error; }
    public void setLevel(int level) { this.level = level; }
    public void setPriority(int priority) { this.priority = priority; }
    public void setExtraData(JSONObject extraData) { this.extraData = extraData; }
    @Override
    public String toString() { return this.extraData == null ? this.message : this.message + " " + this.extraData; }
}
