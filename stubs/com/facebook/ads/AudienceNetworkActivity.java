// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads;

import android.app.Activity;

/** The SDK's full-screen ad activity (stand-in: an empty activity). */
public class AudienceNetworkActivity extends Activity {
}
