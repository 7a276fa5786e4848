package app.collect;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

/** The shared empty, read-only list (as kotlin's EmptyList), under the names callers read it by. */
public final class AnimationDefaults extends AbstractList implements RandomAccess, Serializable {
    public static final AnimationDefaults DEFAULT = new AnimationDefaults();
    public static final AnimationDefaults EMPTY_LIST = DEFAULT;
    public static final AnimationDefaults EMPTY = DEFAULT;

    private AnimationDefaults() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
