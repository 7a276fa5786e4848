// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.webkit.WebView;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** The SDK's web view: runs scripts and keeps the page timings its script reports. */
public class aJ extends WebView {
    public static final Set<String> A00 = new HashSet<>(Arrays.asList("http", "https"));
    public long A01, A02, A03;
    public aJ(Context context) { super(context); }
    /** The URL schemes that the web view loads itself. */
    public static Set<String> A03_2() { return A00; }
    /** The log tag. */
    public static String A01() { return aJ.class.getSimpleName(); }
    public final void A0E(String script) { evaluateJavascript(script, null); }
    public final void A0D(long value) { this.A01 = value; }
    public final void A0B(long value) { this.A02 = value; }
    public final void A0C(long value) { this.A03 = value; }
}
