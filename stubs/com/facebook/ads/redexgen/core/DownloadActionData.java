// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.core;

import android.net.Uri;
import android.support.annotation.Nullable;
import com.facebook.ads.internal.exoplayer2.offline.DownloadAction;

/** A progressive download action: the URI, whether it removes, its data and custom cache key. */
public final class DownloadActionData extends DownloadAction {
    public final Uri uri;
    public final boolean isRemoveAction;
    public final byte[] data;
    @Nullable
    public final String customCacheKey;
    public DownloadActionData(Uri uri, boolean isRemoveAction, byte[] data, @Nullable String customCacheKey) {
        this.uri = uri;
        this.isRemoveAction = isRemoveAction;
        this.data = data;
        this.customCacheKey = customCacheKey;
    }
}
