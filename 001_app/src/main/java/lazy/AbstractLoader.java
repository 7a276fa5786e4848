package lazy;

import app.avatar.render.EventBus;
import app.gltexture.GameRunnable;

/**
 * Creates one value lazily with double-checked locking. The volatile field makes the built value
 * visible to other threads.
 */
public abstract class AbstractLoader {
    public final Object lock = new Object();
    public volatile Object value;

    public abstract Object create();

    /** getValue under the name the renderer reads config loaders by. */
    public final Object getData() {
        return getValue();
    }

    /** whenReady under the name the avatar loaders are called by. */
    public final void load(ResultListener listener) {
        whenReady(listener);
    }

    /** whenReady under the names the config holder's callers use. */
    public final void fetch(ResultListener listener) {
        whenReady(listener);
    }

    public final void provide(ResultListener listener) {
        whenReady(listener);
    }

    public final void create(ResultListener listener) {
        whenReady(listener);
    }

    /** whenReady under the name the photo-to-avatar callbacks use. */
    public final void addListener(ResultListener listener) {
        whenReady(listener);
    }

    public final void whenReady(ResultListener listener) {
        if (this.value != null) {
            listener.onSuccess(this.value);
            return;
        }
        // Not created yet: it is built on the background pool, which then calls the listener.
        EventBus.postBackground(new GameRunnable(7, this, listener));
    }

    /**
     * If create returns null, it runs again on the next call.
     */
    public final Object getValue() {
        if (this.value == null) {
            synchronized (this.lock) {
                if (this.value == null) {
                    this.value = create();
                }
            }
        }
        return this.value;
    }
}
