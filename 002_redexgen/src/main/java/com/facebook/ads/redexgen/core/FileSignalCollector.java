/*
 * Turns path templates into real paths and File objects, and wraps a map of per-path entries into
 * a timestamped signal result. expandPath replaces every regex match with resolvePlaceholder's
 * text, then canonicalizes the result. createFileFromPath splits a path at its last separator into
 * a parent and a name. createSignal stamps the map with time since boot and the signal name, and
 * createResultBuilder hands the signal sources to ListResultBuilder.
 */
package com.facebook.ads.redexgen.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.os.SystemClock;
import android.util.Log;

import com.facebook.ads.internal.botdetection.signals.library.nativesignals.FileInfoSignalCollector;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nullable;

public final class FileSignalCollector extends SignalBase {
    public static byte[] encodedStrings;
    public static final String TAG;

    static {
        initEncodedStrings();
        TAG = FileSignalCollector.class.getSimpleName();
    }

    public FileSignalCollector(Context context, SignalConfig signalConfig) {
        super(context, signalConfig);
    }

    /**
     * Static bridge to the private createSignal for callers outside this class.
     */
    public static Result accessCreateSignal(FileSignalCollector collector, HashMap map) {
        return collector.createSignal(map);
    }

    @SuppressLint({"Nullable Dereference"})
    private Result createSignal(HashMap<String, FileStamp> map) {
        // The cast through raw HashMap converts nothing: because of generic erasure the values
        // stay FileStamp objects at runtime.
        HashMap<String, FileInfoSignalCollector.FileInfo> streamFileInfoMap = (HashMap<String, FileInfoSignalCollector.FileInfo>) (HashMap) map;
        // elapsedRealtime counts milliseconds since boot, so the timestamp is not moved by
        // wall-clock changes.
        return new TimestampedResult<>(SystemClock.elapsedRealtime(), getSignalName(), streamFileInfoMap, ResultType.SIGNAL);
    }

    @Nullable
    @SuppressLint({"CatchGeneralException", "BadMethodUse-android.util.Log.e"})
    public static File createFileFromPath(String path) {
        File file = null;
        try {
            // Example: "/a/b/c.txt" gives parent "/a/b" and name "c.txt". A path with no separator
            // makes substring(0, -1) throw, and a null path throws on the first call. Both are
            // caught and logged, and null is returned.
            file = new File(path.substring(0, path.lastIndexOf(File.separator)), path.substring(path.lastIndexOf(File.separator) + 1));
        } catch (Exception e) {
            Log.e(TAG, decodeString(0, 26, 101), e);
        }
        return file;
    }

    public static File getFile(String path) {
        return createFileFromPath(path);
    }

    // The one known placeholder becomes the external storage path; anything else becomes empty.
    public static String resolvePlaceholder(String str) {
        int index = -1;
        // The hash is only a fast pre-check. equals confirms the match, since different strings
        // can share a hash.
        if (str.hashCode() == 902502675 && str.equals(decodeString(26, 8, 29))) {
            index = 0;
        }
        if (index != 0) {
            return decodeString(0, 0, 42);
        }
        return Environment.getExternalStorageDirectory().toString();
    }

    @SuppressLint({"BadMethodUse-android.util.Log.e"})
    public static String expandPath(String str) {
        StringBuffer stringBuffer = new StringBuffer();
        // The pattern is compiled on every call. appendReplacement reads any '$' or '\' in the
        // replacement text as a group reference or escape, not literally.
        Matcher matcher = Pattern.compile(decodeString(34, 6, 82)).matcher(str);
        while (matcher.find()) {
            matcher.appendReplacement(stringBuffer, resolvePlaceholder(matcher.group()));
        }
        matcher.appendTail(stringBuffer);
        String stringBuffer2 = stringBuffer.toString();
        try {
            // Canonicalizing resolves "." and ".." segments and symbolic links. On IOException the
            // expanded but uncanonical path is returned after logging.
            stringBuffer2 = new File(stringBuffer2).getCanonicalPath();
        } catch (IOException e) {
            Log.e(TAG, decodeString(40, 18, 25), e);
        }
        return stringBuffer2;
    }

    public static String accessExpandPath(String str) {
        return expandPath(str);
    }

    public final ResultBuilder createResultBuilder(List<SignalSource> signalSources) {
        return new ListResultBuilder(this, signalSources);
    }

    /**
     * XORs each byte with key and 0x1d. Applying the same key twice restores the input.
     */
    public static String decodeString(int offset, int count, int key) {
        byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + count);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ key ^ 0x1d);
        }
        return new String(bytes);
    }

    public static void initEncodedStrings() {
        encodedStrings = new byte[]{61, 10, 10, 23, 10, 88, 26, 13, 17, 20, 28, 17, 22, 31, 88, 30, 17, 20, 29, 88, 55, 26, 18, 29,
                27, 12, 60, 69, 88, 84, 95, 83, 68, 62, 115, 97, 101, 112, 19, 113, 84, 101, 118, 119, 97, 36, 65, 106,
                114, 36, 82, 101, 118, 109, 101, 102, 104, 97};
    }
}
