package app.core;

import java.util.HashMap;

public abstract class Registry {
    /**
     * Shared process-wide; HashMap is unsynchronized, so concurrent writers need outside locking.
     */
    public static final HashMap cacheA = new HashMap();
    public static final HashMap cacheB = new HashMap();
    /** cacheA and cacheB under the names TestSolutionProvider uses: view holder and model view classes. */
    public static final HashMap holderViews = cacheA;
    public static final HashMap modelViews = cacheB;
}
