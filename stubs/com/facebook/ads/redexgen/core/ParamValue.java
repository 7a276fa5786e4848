// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.core;

/** A request parameter: the converter that names it and its text value. */
public final class ParamValue {
    public final BaseConverter<?> converter;
    public final String value;
    public ParamValue(BaseConverter<?> converter, String value) { this.converter = converter; this.value = value; }
}
