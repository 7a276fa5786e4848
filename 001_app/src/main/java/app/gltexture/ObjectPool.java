/*
 * Keeps reusable Matrix or RectF instances in a LinkedList, with the kind chosen by the type
 * constant. acquire polls a stored object and resets it, or builds a new one when the list is
 * empty. Returning an object means offering it to pool, which MatrixPool.recycleMatrix does while
 * the size is under maxSize.
 */
package app.gltexture;

import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.LinkedList;

public final class ObjectPool
{

    static final int MATRIX = 0X00;
    static final int RECT = 0X01;

    public final LinkedList pool;
    public final int type;
    public final int maxSize;

    public ObjectPool(final int type)
    {
        this.type = type;
        // acquire never checks this cap; MatrixPool.recycleMatrix does.
        maxSize = 16;
        pool = new LinkedList();
    }

    public Object acquire()
    {
        if (pool.size() == 0)
        {
            return createObject();
        }
        else
        {
            // Reset before handing it out, so a pooled Matrix comes back as identity and a pooled
            // RectF comes back empty.
            return resetObject(pool.poll());
        }

    }

    public Object createObject()
    {
        switch (type)
        {
            case MATRIX:
                return (new Matrix());

            case RECT:
            // Any type other than MATRIX falls through to RectF.
            default:
                return new RectF();
        }
    }

    public Object resetObject(Object o)
    {
        switch (type)
        {
            case MATRIX:
                ((Matrix) o).reset();
                return o;

            case RECT:
            default:
                ((RectF) o).setEmpty();
                return o;
        }
    }

}
