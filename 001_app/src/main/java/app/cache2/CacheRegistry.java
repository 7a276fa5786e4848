package app.cache2;

import java.util.ArrayList;

/**
 * Global mutable registry with a version counter, shared across all users.
 */
public abstract class CacheRegistry {
    public static int version;
    public static final ArrayList registry = new ArrayList();
}
