// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.core;

/** A source of bytes for the video cache proxy, opened at an offset. */
public interface DataSource2 {
    void open(int offset) throws AdException;
    void close() throws AdException;
    int length() throws AdException;
    int read(byte[] buffer) throws AdException;
}
