/*
 * Holds a caller-supplied bitmap array and stores a bitmap into its first element; the kind value
 * is kept, but every case of setBitmap writes the same slot.
 */
package app.gltexture;

import android.graphics.Bitmap;

public final class BitmapSlot
{

    public final int kind;
    public final Bitmap[] slots;

    public BitmapSlot(final Bitmap[] slots, int kind)
    {
        this.kind = kind;
        this.slots = slots;
    }

    public final void setBitmap(Bitmap bitmap)
    {
        Bitmap abitmap[] = slots;
        switch(kind)
        {
        case 0:
            abitmap[0] = bitmap;
            return;

        case 1:
            abitmap[0] = bitmap;
            return;
        default:
            abitmap[0] = bitmap;
            return;
        }
    }
}
