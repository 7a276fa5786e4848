// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.core;

/** The digest algorithms of the SDK's hashes. */
public enum CertType {
    PLAIN(null), DEFAULT("SHA-256"), PRIMARY("SHA-1"), SECONDARY("SHA-256"), DIGEST_PRIMARY("MD5"), DIGEST_SECONDARY("SHA-1"), DIGEST_TERTIARY("SHA-256");
    private final String algorithm;
    CertType(String algorithm) { this.algorithm = algorithm; }
    public String getAlgorithm() { return this.algorithm; }
}
