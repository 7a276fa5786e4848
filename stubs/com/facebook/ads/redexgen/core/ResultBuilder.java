// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.core;

/**
 * Builds one signal's Result. The implementing files name the build method either resolveResult or
 * createResult: each overrides one, and resolveResult falls back on createResult.
 */
public interface ResultBuilder {
    default Result resolveResult() throws Throwable { return createResult(); }
    default Result createResult() throws Exception { throw new UnsupportedOperationException(); }
}
