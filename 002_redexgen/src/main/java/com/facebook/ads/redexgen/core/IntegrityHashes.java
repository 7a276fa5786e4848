/*
 * Computes hex digests of the app's own installed APK and, for one platform type, of a named
 * asset, and keeps them in a map for lookup by numeric id. The constructor runs both computations
 * once, getInstance keeps a lazily created shared instance, and getHash reads the map, returning
 * null for ids that were never filled. Each file is streamed in 1024-byte chunks into
 * MessageDigest objects whose algorithms come from CertType.
 */
package com.facebook.ads.redexgen.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;

import javax.annotation.Nullable;

@SuppressLint({"StringFormatUse", "SharedPreferencesUse"})
public final class IntegrityHashes {

    public static void initEncodedData() {
        encodedData = new byte[]{-121, -110, -108, -38};
    }

    public static byte[] encodedData;

    // Holds hex digest text by id: 10003 to 10005 for the APK and 10010 for the asset. Entries are
    // absent when their computation failed or was skipped.
    public final HashMap<Integer, String> hashes = new HashMap<>();
    @Nullable
    public static IntegrityHashes instance;

    @SuppressLint("CatchGeneralException")
    public IntegrityHashes(final Context context, final PlatformType platformType,
            @Nullable final String str) {
        // Failures are reported and swallowed, so a failed APK read leaves the map empty and also
        // skips the asset hash.
        try {
            computeApkHashes(context);
            if (platformType.getId() == PlatformType.ASSET_CHECK.getId()) {
                computeAssetHash(context, str);
            }
        } catch (Throwable e) {
            ErrorReporter2.report(e);
        }
    }

    // Creates the shared instance on the first call only. Later calls return it and ignore their
    // arguments, so the platform type and asset name of the first call decide whether id 10010 is
    // ever computed.
    public static IntegrityHashes getInstance(
            final Context context,
            final PlatformType platformType,
            @Nullable final String str) {
        if (instance == null) {
            instance = new IntegrityHashes(context, platformType, str);
        }

        return instance;
    }

    @Nullable
    public final String getHash(final int id) {
        final String hash = hashes.get(id);
        return hash != null ? hash : null;
    }

    // Appends the decoded format applied to each byte, in array order.
    public static String toHex(final byte[] bytes) {
        final StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format(decodeText(0, 4, 29), b));
        }
        return sb.toString();
    }

    private void computeApkHashes(final Context context) throws Exception {
        InputStream inputStream = null;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

            // publicSourceDir is the installed APK file, so the digests cover that file's bytes.
            File file = new File(packageInfo.applicationInfo.publicSourceDir);
            inputStream = new BufferedInputStream(new FileInputStream(file), 1024);

            final MessageDigest messageDigest1 = MessageDigest.getInstance(CertType.DIGEST_PRIMARY.getAlgorithm());
            final MessageDigest messageDigest2 = MessageDigest.getInstance(CertType.DIGEST_SECONDARY.getAlgorithm());
            final MessageDigest messageDigest3 = MessageDigest.getInstance(CertType.DIGEST_TERTIARY.getAlgorithm());
            final byte[] buffer = new byte[1024];
            // One pass feeds every chunk to all three digests. read returns -1 only at end of
            // stream, and a 0-byte read just loops again.
            while (true) {
                final int readSize = inputStream.read(buffer);
                if (readSize > 0) {
                    messageDigest1.update(buffer, 0, readSize);
                    messageDigest2.update(buffer, 0, readSize);
                    messageDigest3.update(buffer, 0, readSize);
                }
                if (readSize == -1) {
                    break;
                }
            }
            hashes.put(10003, toHex(messageDigest1.digest()));
            hashes.put(10004, toHex(messageDigest2.digest()));
            hashes.put(10005, toHex(messageDigest3.digest()));
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }

    // A null or empty asset name adds no entry. An asset that cannot be opened throws before the
    // try, so the error reaches the constructor with nothing left open.
    private void computeAssetHash(final Context context, @Nullable final String str) throws Throwable {
        if (str == null || str.isEmpty()) {
            return;
        }

        MessageDigest messageDigest = null;
        final InputStream inputStream = new BufferedInputStream(context.getAssets().open(str), 1024);
        try {
            messageDigest = MessageDigest.getInstance(CertType.DIGEST_PRIMARY.getAlgorithm());
            final byte[] buffer = new byte[1024];
            while (true) {
                final int readSize = inputStream.read(buffer);
                if (readSize > 0) {
                    messageDigest.update(buffer, 0, readSize);
                }

                if (readSize == -1) {
                    break;
                }
            }

            hashes.put(10010, toHex(messageDigest.digest()));
        } catch (Throwable e) {
            // On failure the stream is closed quietly so the original error is rethrown.
            try {
                inputStream.close();
            } catch (Throwable ignored) {
            }
            throw e;
        }
        // Reached only on success, because the failure path closes the stream inside the catch.
        inputStream.close();
    }

    static {
        initEncodedData();
    }

    // Uses the same decoding as HashUtil but subtracts key + 69, so decodeText(0, 4, 29) subtracts
    // 98 from each of the four bytes.
    public static String decodeText(int start, int length, int key) {
        final byte[] copiedArray = Arrays.copyOfRange(IntegrityHashes.encodedData, start, start + length);
        for (int i = 0; i < copiedArray.length; i++) {
            copiedArray[i] -= (key + 69);
        }
        return new String(copiedArray);
    }
}
