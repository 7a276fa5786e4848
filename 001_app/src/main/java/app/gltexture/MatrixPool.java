/*
 * Static helpers built on two shared ObjectPools, one of Matrix and one of RectF, plus a reader
 * for a matrix's scale.
 */
package app.gltexture;

import android.graphics.Matrix;

import java.util.LinkedList;

public abstract class MatrixPool
{

    public static final ObjectPool matrixPool = new ObjectPool(ObjectPool.MATRIX);
    public static final ObjectPool rectPool = new ObjectPool(ObjectPool.RECT);

    public static float[] getScale(Matrix m)
    {
        if (m != null)
        {
            float[] values = new float[9];
            m.getValues(values);
            return new float[]{values[Matrix.MSCALE_X], values[Matrix.MSCALE_Y]};
        }
        else
        {
            // A null matrix reads as a scale of 0,0.
            return new float[2];
        }
    }

    public static void recycleMatrix(final Matrix o)
    {
        if (o != null)
        {
            LinkedList pool = matrixPool.pool;
            // Null is ignored, and once the pool holds 16 matrices, further ones are not kept.
            if (pool.size() < matrixPool.maxSize)
            {
                pool.offer(o);
            }
        }
    }

    public static Matrix obtainMatrix(final Matrix bak)
    {
        Matrix result = (Matrix) matrixPool.acquire();
        if (bak != null)
        {
            // Without bak, the caller gets the identity matrix, because acquire either resets a
            // pooled matrix or creates a new one.
            result.set(bak);
        }
        return result;
    }

}
