/*
 * Computes a value once, on first read, and caches it in the volatile field c; the sentinel
 * kotlin.UNINITIALIZED_VALUE.INSTANCE in c means "not yet computed". Readers that find the
 * sentinel run the initializer and then race to swap their result into c with a compare-and-set.
 * Several threads can run the initializer at the same time, but only the first successful swap is
 * published, and every later read returns that value.
 */
package app.common;

import kotlin.jvm.functions.Function0;
import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SynchronizedLazyImpl implements DeferredValue, Serializable {
    public static final AtomicReferenceFieldUpdater UPDATER = AtomicReferenceFieldUpdater.newUpdater(
            SynchronizedLazyImpl.class,
            Object.class,
            "c");
    public volatile Function0 initializer;
    // Looked up by name through UPDATER
    public volatile Object c;

    @Override
    public final Object getValue() {
        Object value = this.c;
        Object uninitialized = kotlin.UNINITIALIZED_VALUE.INSTANCE;
        if (value == uninitialized) {
            Function0 initializer = this.initializer;
            if (initializer != null) {
                Object lazy = initializer.invoke();
                AtomicReferenceFieldUpdater updater = UPDATER;
                do {
                    if (updater.compareAndSet(
                            this,
                            uninitialized,
                            lazy)) {
                        // Dropping the initializer after the winning swap releases the function
                        // and anything it captured; later calls take the fast path on c.
                        this.initializer = null;
                        return lazy;
                    }
                } while (updater.get(this) == uninitialized);
            }
            // This thread lost the race, so its own computed value is discarded and the published
            // one is returned.
            return this.c;
        }
        return value;
    }

    @Override
    public final String toString() {
        // Checks the sentinel before calling getValue, so printing the object never triggers
        // initialization.
        return this.c != kotlin.UNINITIALIZED_VALUE.INSTANCE ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
