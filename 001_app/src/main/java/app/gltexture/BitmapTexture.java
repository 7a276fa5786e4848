package app.gltexture;

import android.graphics.Bitmap;

/**
 * Loads content from a {@link Bitmap}.
 */
public final class BitmapTexture implements Source
{

    /**
     * The uploader created from the bitmap by BitmapUploader.fromBitmap.
     */
    public final BitmapUploader texture;

    public BitmapTexture(final Bitmap bitmap)
    {
        texture = BitmapUploader.fromBitmap(bitmap);
    }

}
