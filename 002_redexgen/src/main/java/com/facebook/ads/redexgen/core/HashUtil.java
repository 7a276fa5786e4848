/*
 * Encrypts a string with a 16-character key taken from the last delimited segment of a second
 * string, and returns Base64 text. encrypt checks and extracts the key, then encryptWithKey builds
 * the cipher, derives the IV with xorBytes and encrypts. Any failure is reported to ErrorReporter2
 * and replaced by a fixed fallback string. Every literal text comes from decodeText reading the
 * encodedData table, which the static initializer fills before any method can run.
 */
package com.facebook.ads.redexgen.core;

import android.annotation.SuppressLint;
import android.util.Base64;

import java.io.File;
import java.security.spec.InvalidParameterSpecException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class HashUtil {
    public static void initEncodedData() {
        encodedData = new byte[]{-52, -13, -22, -22, -98, -64, -62, -98, -47, -29, -15, -15, -25, -19, -20, -98, -57, -30, -83, -46, -38, -59, -48, -51, -56, -124, -80, -55, -46, -53, -40, -52, -25, -26, -25, 32, 27, 19, 35, 5, 32, 49, 52, 52, 57, 62, 55, -43, -6, 2, -19, -8, -11, -16, -84, -43, -6, -4, 1, 0, -35, 7, 10, 18, 1, 4, 14, 3, 19, 51, -12, -10, -10, 27, 35, 14, 25, 22, 17, -51, -10, 3};
    }

    public static byte[] encodedData;

    @SuppressLint({"CatchGeneralException", "BadMethodUse-java.lang.String.length"})
    public static String encrypt(final String str, final String str2) {
        try {
            // The key is the last segment of str2 and must be 16 characters long.
            String arr[] = str2.split(decodeText(68, 2, 86));
            if (arr == null || arr.length == 0) {
                throw new IllegalArgumentException(decodeText(0, 18, 29));
            }

            String finalString = arr[arr.length - 1];
            if (finalString.length() != 16) {
                throw new InvalidParameterSpecException(decodeText(18, 14, 3));
            }
            return encryptWithKey(str, finalString);
        } catch (Throwable e) {
            ErrorReporter2.report(e);
        }

        return decodeText(70, 2, 24);
    }

    @SuppressLint({"TrulyRandom", "BadMethodUse-java.lang.String.length"})
    public static String encryptWithKey(final String s, final String str) throws Throwable {
        if (s == null || s.isEmpty() || str == null || str.isEmpty()) {
            throw new IllegalArgumentException(decodeText(47, 13, 43));
        }
        int size = str.length();

        // The transformation is three decoded parts joined with File.separatorChar, and its first
        // part also names the key algorithm on the next line.
        Cipher instance = Cipher.getInstance(decodeText(60, 8, 58) + File.separatorChar + decodeText(32, 3, 67) + File.separatorChar + decodeText(35, 12, 111));
        SecretKeySpec secretKeySpec = new SecretKeySpec(str.getBytes(), decodeText(60, 8, 58));

        // The IV is the XOR of the key's two halves.
        byte[] xorBytes = xorBytes(str.substring(0, size / 2).getBytes(), str.substring(size / 2, size).getBytes());

        // Mode 1 is Cipher.ENCRYPT_MODE, and flag 0 below is Base64.DEFAULT.
        instance.init(1, secretKeySpec, new IvParameterSpec(xorBytes));
        byte[] bytes = s.getBytes();

        return Base64.encodeToString(instance.doFinal(bytes), 0);
    }

    /**
     * XORs two equal-length arrays byte by byte and throws on null or mismatched lengths. For
     * example, a 15-character key splits into halves of 7 and 8 characters, so encryptWithKey
     * fails here.
     */
    public static byte[] xorBytes(byte[] result, byte[] bArr) throws NullPointerException {
        if (result == null || bArr == null || result.length != bArr.length) {
            throw new NullPointerException(decodeText(72, 10, 76));
        }

        byte[] result2 = new byte[result.length];
        for (int i = 0; i < result.length; i++) {
            result2[i] = (byte) (result[i] ^ bArr[i]);
        }

        return result2;
    }

    static {
        initEncodedData();
    }

    /**
     * Copies length bytes from start and subtracts key + 97 from each, wrapping in byte
     * arithmetic, so decodeText(68, 2, 86) subtracts 183 from each of two bytes.
     */
    public static String decodeText(int start, int length, int key) {
        final byte[] copiedArray = Arrays.copyOfRange(HashUtil.encodedData, start, start + length);
        for (int i = 0; i < copiedArray.length; i++) {
            copiedArray[i] -= (key + 97);
        }
        return new String(copiedArray);
    }
}
