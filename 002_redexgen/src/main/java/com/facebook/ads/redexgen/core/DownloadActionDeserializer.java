/*
 * Reads one serialized download action from a binary stream and wraps it in a DownloadActionData.
 * The fields come in a fixed order: a UTF URI string, a boolean flag, an int-length-prefixed byte
 * array, then a presence boolean followed by a UTF key only when that boolean is true.
 */
package com.facebook.ads.redexgen.core;

import android.net.Uri;

import com.facebook.ads.internal.exoplayer2.offline.DownloadAction;

import java.io.DataInputStream;
import java.io.IOException;

public final class DownloadActionDeserializer extends DownloadAction.Deserializer {
  public DownloadActionDeserializer(String str, int i) {
    super(str, i);
  }

  private final DownloadActionData readAction(int version, DataInputStream dataInputStream) throws IOException {
    Uri uri = Uri.parse(dataInputStream.readUTF());
    boolean flag = dataInputStream.readBoolean();
    // A negative length makes the array allocation throw NegativeArraySizeException before
    // anything more is read.
    byte[] data = new byte[dataInputStream.readInt()];
    // readFully blocks until the whole array is filled and throws EOFException if the stream ends
    // first.
    dataInputStream.readFully(data);
    String key;
    // When this boolean is false, no key string follows in the stream, and the key stays null.
    if (dataInputStream.readBoolean()) {
      key = dataInputStream.readUTF();
    } else {
      key = null;
    }
    return new DownloadActionData(uri, flag, data, key);
  }

  @Override
  public final DownloadAction readFromStream(int version, DataInputStream dataInputStream) throws IOException {
    return readAction(version, dataInputStream);
  }
}
