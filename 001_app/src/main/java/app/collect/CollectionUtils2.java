package app.collect;

import java.util.Collection;

/** Kotlin's collectionSizeOrDefault, under the name callers use. */
public final class CollectionUtils2 {
    private CollectionUtils2() {
    }

    /** The size of a Collection; otherwise the given default (an Iterable of unknown size). */
    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }
}
