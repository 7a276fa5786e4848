// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.core;

import android.content.Context;
import android.widget.TextView;

/** A slider's label: shows its text. */
public class LabelContentView extends TextView {
    public final String name;
    public final float[] values;
    public final String extra;
    public LabelContentView(Context context, String name, String text, float[] values, String extra) {
        super(context);
        this.name = name;
        this.values = values;
        this.extra = extra;
        setText(text);
    }
}
