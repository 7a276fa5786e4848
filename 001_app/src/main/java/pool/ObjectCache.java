package pool;

import android.graphics.Path;
import android.graphics.PathMeasure;

/**
 * A per-thread working object of PathUtils (as Lottie's Utils keeps them in ThreadLocals), made on
 * first use in each thread: kind 2 a PathMeasure, 3 and 4 a Path, 5 a float[4].
 */
public final class ObjectCache extends ThreadLocal<Object> {
    public final int kind;

    public ObjectCache(int kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        switch (kind) {
            case 2:
                return new PathMeasure();
            case 3:
            case 4:
                return new Path();
            default:
                return new float[4];
        }
    }
}
