package app.config;

import lazy.AbstractLoader;
import lazy.ResultListener;

/**
 * Loads the default config of one gender once, on first use; a listener added before it is loaded
 * is told when it is there.
 */
public abstract class DefaultConfigProvider extends AbstractLoader {
    public final boolean isBoy;

    public DefaultConfigProvider(boolean isBoy) {
        this.isBoy = isBoy;
    }

    public abstract Object loadDefault();

    @Override
    public Object create() {
        return loadDefault();
    }

    /** The loaded config, loading it first when needed. */
    public final Object getDefaults() {
        return getValue();
    }

    /** The loaded config, loading it on the calling thread when needed. */
    public final Object loadSync() {
        return getValue();
    }

    /** loadSync under the name the clothes loader's jobs call. */
    public final Object load() {
        return getValue();
    }

    public final void addCallback(ResultListener listener) {
        whenReady(listener);
    }

    public final void apply(ResultListener listener) {
        whenReady(listener);
    }
}
