/*
 * Takes a snapshot of one file's modification time, size and type bits once, at construction, so
 * later changes to the file are not reflected. A stamp writes itself as a nested JSON object under
 * a key the caller chooses. It also reports an estimated encoded size and compares with another
 * stamp field by field.
 */
package com.facebook.ads.redexgen.core;

import android.annotation.SuppressLint;

import java.io.File;
import java.util.Arrays;

import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public final class FileStamp implements JsonKeyed {
    public static byte[] encodedStrings;
    @Nullable
    public final File file;
    public final long lastModified;
    public final long length;
    public final int flags;

    static {
        initEncodedStrings();
    }

    /**
     * A null file gives 0 for all three values. File.lastModified and File.length also return 0
     * for a file that does not exist.
     */
    public FileStamp(@Nullable File file) {
        this.file = file;
        this.lastModified = this.file != null ? this.file.lastModified() : 0L;
        this.length = this.file != null ? this.file.length() : 0L;
        this.flags = getFileFlags(this.file);
    }

    // Bits: 1 = regular file, 2 = directory, 4 = absolute path, 8 = hidden; 0 if missing.
    public static int getFileFlags(@Nullable File file) {
        // Example: an existing, absolute, visible regular file gives 1 | 4 = 5.
        if (file == null || !file.exists()) {
            return 0;
        }
        int result = 0;
        if (file.isFile()) {
            result |= 1;
        }
        if (file.isDirectory()) {
            result |= 2;
        }
        if (file.isAbsolute()) {
            result |= 4;
        }
        if (file.isHidden()) {
            result |= 8;
        }
        return result;
    }

    private final JSONObject putFileInfo(String str, JSONObject jSONObject)
            throws JSONException {
        // The three values sit under decoded keys in a new inner object. The outer object passed
        // in is modified in place and returned.
        JSONObject jSONObject2 = new JSONObject();
        jSONObject2.put(decodeString(6, 3, 47), this.flags);
        jSONObject2.put(decodeString(0, 3, 127), this.length);
        jSONObject2.put(decodeString(3, 3, 5), this.lastModified);
        jSONObject.put(str, jSONObject2);
        return jSONObject;
    }

    @Override
    @SuppressLint({"BadMethodUse-java.io.File.getAbsolutePath"})
    public final boolean isSameAs(Object obj) {
        // A non-FileStamp argument throws ClassCastException. A stamp with a null file is never
        // equal to anything, not even itself.
        FileStamp other = (FileStamp) obj;
        if (this.file == null || other.file == null) {
            return false;
        }
        return this.file.getAbsolutePath().equals(other.file.getAbsolutePath())
                && this.flags == other.flags
                && this.length == other.length
                && this.lastModified == other.lastModified;
    }

    @Override
    public final int getEncodedSize() {
        // The sum is the byte lengths of the three key names plus 4 and 16, matching the widths of
        // the int flags field and the two long fields rather than their JSON text.
        return decodeString(6, 3, 47).getBytes().length + decodeString(0, 3, 127).getBytes().length + decodeString(3, 3, 5).getBytes().length + 4 + 16;
    }

    @Override
    public final JSONObject appendTo(Object outerKey, JSONObject json)
            throws JSONException {
        return putFileInfo((String) outerKey, json);
    }

    /**
     * Subtracts key plus 17 from each copied byte, wrapping within a byte.
     */
    public static String decodeString(int offset, int count, int key) {
        byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + count);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] - key - 17);
        }
        return new String(bytes);
    }

    public static void initEncodedStrings() {
        encodedStrings = new byte[]{-4, -11, -2, -126, -125, -118, -95, -76, -76};
    }
}
