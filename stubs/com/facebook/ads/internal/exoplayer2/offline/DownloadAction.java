// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.internal.exoplayer2.offline;

import java.io.DataInputStream;
import java.io.IOException;

/** A stored download action of the SDK's media player. */
public abstract class DownloadAction {
    /** Reads one kind of DownloadAction back from a stream. */
    public abstract static class Deserializer {
        public final String type;
        public final int version;
        public Deserializer(String type, int version) {
            this.type = type;
            this.version = version;
        }
        public abstract DownloadAction readFromStream(int version, DataInputStream input) throws IOException;
    }
}
