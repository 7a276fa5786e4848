// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.X;

import android.app.Activity;
import android.os.Bundle;

/** Told when an activity is created. */
public interface LB {
    void onActivityCreated(Activity activity, Bundle bundle);
}
