// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.X;

import android.util.Base64;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.util.Set;
import javax.net.ssl.HttpsURLConnection;

/**
 * Certificate pinning: one of the server's certificates must have a SHA-256 digest (Base64) in
 * the certificate pins, or a public key whose digest is in the key pins.
 */
public final class QN {
    public static void A03(HttpsURLConnection connection, Set<String> certificatePins, Set<String> publicKeyPins) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        for (Certificate certificate : connection.getServerCertificates()) {
            if (certificatePins != null && certificatePins.contains(Base64.encodeToString(digest.digest(certificate.getEncoded()), Base64.NO_WRAP))) return;
            if (publicKeyPins != null && publicKeyPins.contains(Base64.encodeToString(digest.digest(certificate.getPublicKey().getEncoded()), Base64.NO_WRAP))) return;
        }
        throw new SecurityException("no pinned certificate");
    }
}
