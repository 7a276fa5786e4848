/*
 * Computes a lowercase hex digest of a file's contents using a MessageDigest whose algorithm name
 * comes from decodeString. computeFileHash streams the file in 1 KB chunks into the digest and
 * formats the result with toHexString, and computeFileHashForPath just wraps a path in a File.
 * Each failure (missing file, unavailable algorithm or read error) is rethrown as a plain
 * Exception with a fixed message. Once the stream is open, it is closed on every path out.
 */
package com.facebook.ads.redexgen.core;

import android.support.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

public final class FileHasher {
  public static byte[] stringBytes;
  @Nullable
  public static String computeFileHash(File file) throws Exception {
    InputStream fileInputStream;
    try {
      fileInputStream = new FileInputStream(file);
    } catch (FileNotFoundException e) {
      throw new Exception(decodeString(21, 33, 53));
    }
    try {
      MessageDigest instance = MessageDigest.getInstance(decodeString(0, 3, 48));
      byte[] buffer = new byte[1024];
      int read;
      // read returns -1 at end of stream and may return 0, so only positive counts are fed to the
      // digest and the loop stops only on -1.
      do {
        read = fileInputStream.read(buffer);
        if (read > 0) {
          instance.update(buffer, 0, read);
        }
      } while (read != -1);
      return toHexString(instance.digest());
    } catch (NoSuchAlgorithmException e) {
      throw new Exception(decodeString(3, 18, 45));
    } catch (IOException e) {
      throw new Exception(decodeString(54, 13, 25));
    } finally {
      // An error while closing is swallowed so it cannot replace the returned hash or an exception
      // already propagating.
      try {
        fileInputStream.close();
      } catch (IOException e) {
      }
    }
  }
  @Nullable
  public static final String computeFileHashForPath(String str) throws Exception {
    return computeFileHash(new File(str));
  }
  // Writes each byte as two lowercase hex digits, high nibble first.
  public static String bytesToHex(byte[] bytes) {
    StringBuilder sb = new StringBuilder();
    for (byte b : bytes) {
      int halfByte = (b >>> 4) & 15;
      // The do-while runs twice per byte: first for the high nibble, then, after halfByte is set
      // to b & 15, for the low one. For example, byte 0xA3 appends 'a' and then '3'.
      int twoHalfs = 0;
      do {
        if (halfByte >= 0 && halfByte <= 9) {
          sb.append((char) (halfByte + 48));
        } else {
          sb.append((char) (halfByte - 10 + 97));
        }
        halfByte = b & 15;
      } while (twoHalfs++ < 1);
    }
    return sb.toString();
  }
  public static String toHexString(byte[] bytes) {
    StringBuilder sb = new StringBuilder();
    for (byte b : bytes) {
      // Adding 256 forces a three-digit hex string whose first digit is then dropped, which keeps
      // leading zeros. For example, byte 0x0F gives 271, which becomes "10f" and then "0f".
      sb.append(Integer.toString((b & 255) + 256, 16).substring(1));
    }
    return sb.toString();
  }
  public static void initStringBytes() {
    stringBytes = new byte[]{-82, -91, -106, -84, -51, 126, -47, -45, -63, -58, 126, -65, -54, -59, -51, -48, -57, -46, -58, -53, -116, -84, -49, -46, -53, -122, -44, -43, -38, -122, -52, -43, -37, -44, -54, -122, -43, -40, -122, -44, -43, -38, -122, -57, -55, -55, -53, -39, -39, -49, -56, -46, -53, -108, -109, -103, 106, -81, -62, -83, -81, -70, -66, -77, -71, -72, 120};
  }
  static {
    initStringBytes();
  }
  public static String decodeString(int offset, int length, int key) {
    byte[] copyOfRange = Arrays.copyOfRange(stringBytes, offset, offset + length);
    int i = 0;
    while (i < copyOfRange.length) {
      // Subtracts key and 49 from each copied byte, wrapping within the byte range.
      copyOfRange[i] = (byte) ((copyOfRange[i] - key) - 49);
      i++;
    }
    return new String(copyOfRange);
  }
}
