/*
 * Receives each rendered avatar Bitmap from BitmapRenderCallback.
 */
package app.avatar4;

import android.graphics.Bitmap;

public interface BitmapConsumer {
    void deliver(Bitmap bitmap);
}
