// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.core;

/** Takes lines of text. */
public interface LineSink {
    void write(String line);
    void flush();
}
