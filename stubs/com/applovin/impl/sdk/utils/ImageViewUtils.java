// Stand-in for the AppLovin MAX SDK (its internals are not served): its image-view helper, as the
// app's merged runnables call it (called members only; it does nothing).
package com.applovin.impl.sdk.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class ImageViewUtils {
    public static void g(com.applovin.impl.sdk.k_2 sdk, String url, ImageView imageView, android.net.Uri uri) {
    }

    public static void b(ImageView imageView, Bitmap bitmap) {
    }
}
