/*
 * A single static RectF shared by everything that uses tmpRect.
 */
package app.gltexture;

import android.graphics.RectF;

public abstract class RectHolder
{
    public static final RectF tmpRect = new RectF();
}
