// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.internal.botdetection.signals.library.nativesignals;

/** The native file-info signal collector; only its FileInfo type is used by the Java side. */
public class FileInfoSignalCollector {
    /** What the collector learnt of one file. */
    public static class FileInfo {
    }
}
