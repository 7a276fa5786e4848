package app.collect;

import java.util.Collections;
import java.util.Map;

/** The shared empty, read-only map (as kotlin's EmptyMap), under the name callers read it by. */
public final class EmptyCollections {
    public static final Map EMPTY_MAP = Collections.emptyMap();

    private EmptyCollections() {
    }
}
