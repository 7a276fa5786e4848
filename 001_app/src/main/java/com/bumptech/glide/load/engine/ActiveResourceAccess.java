package com.bumptech.glide.load.engine;

import com.bumptech.glide.load.Key;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * Reaches the package-private parts of Glide's engine for the app's copy of ActiveResources
 * (AvatarRepository2's cache variant): an engine resource, its release listener, and a weak
 * reference to an active resource like ActiveResources' ResourceWeakReference.
 */
public final class ActiveResourceAccess {
    private ActiveResourceAccess() {
    }

    /** An engine resource: the wrapped resource, memory-cacheable and recyclable flags, key, listener. */
    public static class CacheValue extends EngineResource<Object> {
        @SuppressWarnings("unchecked")
        public CacheValue(Resource<?> resource, boolean isMemoryCacheable, boolean isRecyclable, Key key, ReleaseCallback listener) {
            super((Resource<Object>) resource, isMemoryCacheable, isRecyclable, key, listener);
        }
    }

    /** Told when an engine resource is released; release is onResourceReleased. */
    public interface ReleaseCallback extends EngineResource.ResourceListener {
        default void release(Key key, EngineResource<?> resource) {
            onResourceReleased(key, resource);
        }
    }

    /**
     * A weak reference to an active engine resource, queued when the resource is collected: its
     * key, whether it may go back to the memory cache (reusable), and the wrapped resource kept
     * for that.
     */
    public static final class CacheEntry extends WeakReference<EngineResource<?>> {
        public final Key key;
        public final boolean reusable;
        public Resource<?> resource;

        public CacheEntry(Key key, EngineResource<?> value, ReferenceQueue<? super EngineResource<?>> queue) {
            super(value, queue);
            this.key = key;
            this.reusable = value != null && value.isMemoryCacheable();
            this.resource = reusable ? value.getResource() : null;
        }
    }
}
