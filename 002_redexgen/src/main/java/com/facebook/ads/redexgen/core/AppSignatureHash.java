/*
 * Builds two digest strings from the X.509 certificate inside an Android app Signature and writes
 * them into a JSON object. The constructor runs computeHash once for each CertType. computeHash
 * parses the signature bytes into a certificate and hands its encoded form to ByteCodec.digest,
 * where the CertType selects the digest. toJson stores the pair under the decimal text of an
 * Integer key, and getPayloadLength adds the two string lengths. The JSON keys and the certificate
 * type name come from decodeString, which reads the encodedData table filled by the static block.
 */
package com.facebook.ads.redexgen.core;

import android.annotation.SuppressLint;
import android.content.pm.Signature;

import java.io.ByteArrayInputStream;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds two hashes of the certificate this app is signed with.
 */
public final class AppSignatureHash implements JsonKeyed {
    /**
     * Filled once by the static block. Each decodeString call works on a copied slice, so the
     * table itself is never modified.
     */
    public static byte[] encodedData;
    static {
        initData();
    }
    public final String primaryHash;
    public final String secondaryHash;

    /**
     * Generates app signature hash from the current app signature.
     *
     * @param currentSignature The current app signature.
     * @throws CertificateException
     * @throws NoSuchAlgorithmException
     */
    public AppSignatureHash(Signature currentSignature) throws CertificateException, NoSuchAlgorithmException {
        // Both hashes come from the same signature. If either computeHash call throws, the object
        // is not constructed.
        this.primaryHash = computeHash(currentSignature, CertType.PRIMARY);
        this.secondaryHash = computeHash(currentSignature, CertType.SECONDARY);
    }

    public static String computeHash(Signature signature, CertType certType) throws NoSuchAlgorithmException, CertificateException {
        final ByteArrayInputStream is = new ByteArrayInputStream(signature.toByteArray());
        // The certificate type name passed to getInstance is decoded from table bytes 2 through 6.
        CertificateFactory cf = CertificateFactory.getInstance(decodeString(2, 5, 64 + 39));
        X509Certificate c = (X509Certificate) cf.generateCertificate(is);
        return ByteCodec.digest(c.getEncoded(), certType);
    }

    /**
     * The argument is cast without a type check, so a non-AppSignatureHash argument throws
     * ClassCastException. An object with a null hash is never equal to anything, not even itself.
     */
    @Override
    public final boolean isEqualTo(Object o) {
        AppSignatureHash appSignatureHash = (AppSignatureHash) o;
        return primaryHash != null &&
                primaryHash.equals(appSignatureHash.primaryHash) &&
                secondaryHash != null &&
                        secondaryHash.equals(appSignatureHash.secondaryHash);
    }

    /**
     * A null hash counts as length zero, so two null hashes give 0.
     */
    @Override
    @SuppressLint("BadMethodUse-java.lang." + ("" + "St" +
            "ri" + "n" + "g." + "l" + "en" + "gt" + "h"))
    public final int getPayloadLength() {
        // Sum of the lengths of both hashes
        return (secondaryHash != null ? secondaryHash.length() : 0) +
                (primaryHash != null ? primaryHash.length() : 0);
    }

    /**
     * obj must be a non-null Integer. Another type throws ClassCastException, and null throws when
     * addToJson unboxes it for Integer.toString.
     */
    @Override
    public final JSONObject toJson(Object obj, JSONObject jsonObject) throws JSONException {
        return addToJson((Integer) obj, jsonObject);
    }

    private JSONObject addToJson(
            Integer timestamp,
            JSONObject jsonObject) throws JSONException {
        JSONObject objectToSave = new JSONObject();
        objectToSave.put(decodeString(0, 2, 33), primaryHash);
        objectToSave.put(decodeString(7, 2, 3), secondaryHash);
        // JSONObject.put replaces any existing entry under the same decimal key, so calling again
        // with the same Integer overwrites the earlier pair.
        jsonObject.put(Integer.toString(timestamp), objectToSave);
        return jsonObject;
    }

    /**
     * Copies length bytes starting at offset and XORs each with key and 58. For key 3 that is XOR
     * 57. If offset plus length runs past the table, copyOfRange pads with zero bytes. The bytes
     * become text through the platform default charset.
     */
    public static String decodeString(int offset, int length, int key) {
        byte[] encodedBytes = Arrays.copyOfRange(encodedData, offset, offset + length);
        for (int i = 0; i < encodedBytes.length; i++) {
            encodedBytes[i] = (byte) (encodedBytes[i] ^ key ^ 58);
        }
        return new String(encodedBytes);
    }

    public static void initData() {
        encodedData = new byte[]{(byte) 0x68,
        (byte) 0x2A, (byte) 0x5, (byte) 0x73, (byte) 0x68, (byte) 0x6D,
        (byte) 0x64, (byte) 0x4A, (byte) 0xB,};
    }
}
