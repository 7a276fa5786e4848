// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.core;

/** Thrown when the app store can't open a link. */
public class PlayStoreNotFoundException extends Exception {
}
