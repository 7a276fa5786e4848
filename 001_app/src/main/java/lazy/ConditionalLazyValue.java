/*
 * A lazy loader that also carries a cacheable flag fixed at construction.
 */
package lazy;

public abstract class ConditionalLazyValue extends AbstractLoader {
    public final boolean cacheable;

    public ConditionalLazyValue(boolean cacheable) {
        this.cacheable = cacheable;
    }
}
