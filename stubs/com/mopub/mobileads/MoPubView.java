// Stand-in for the MoPub SDK (com.mopub:mopub-sdk, not served): a banner view, only as a type and its
// listener (the app builds none and calls none of its callbacks).
package com.mopub.mobileads;

import android.content.Context;
import android.widget.FrameLayout;

public class MoPubView extends FrameLayout {
    public MoPubView(Context context) {
        super(context);
    }

    public interface BannerAdListener {
    }
}
