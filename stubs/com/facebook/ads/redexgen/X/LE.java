// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.content.Intent;

/** Starts activities for the SDK (a host may set its own); true when it started one. */
public interface LE {
    boolean startActivity(Context context, Intent intent);
}
