// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.core;

/** Turns a value of type T into a named request parameter. */
public abstract class BaseConverter<T> {
    public final String name;
    public BaseConverter(String name) { this.name = name; }
}
