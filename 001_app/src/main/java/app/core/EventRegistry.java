package app.core;

import java.util.HashMap;

import app.avatar9.ClothesQueryHelper;

public abstract class EventRegistry {
    public static final HashMap handlers = new HashMap();
    /** handlers under the name TestSolutionProvider uses. */
    public static final HashMap cache = handlers;

    static {
        // Both statuses share one handler instance.
        ClothesQueryHelper sharedBinderA = new ClothesQueryHelper(27);
        // Lookups match by status value through ConsentStatus.equals, not by instance identity.
        handlers.put(ConsentStatus.VALUE_A, sharedBinderA);
        handlers.put(ConsentStatus.VALUE_I, sharedBinderA);
    }
}
