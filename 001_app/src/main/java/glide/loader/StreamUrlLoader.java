package glide.loader;

import app.dispatch2.DispatchingAdapter;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import java.util.ArrayDeque;

import lru.ResourceCache;

import models.KeyPool;
import models.ModelCache;
import models.ModelLoadData;
import models.ModelSource;
import models.UrlModel;

import options.Option;
import options.Options;

/**
 * Loads URL models over HTTP, reusing a cached equal model instance when a cache exists.
 */
public final class StreamUrlLoader implements ModelSource {

    public final DispatchingAdapter urlCache;

    /**
     * The default timeout is 2500 ms.
     */
    public static final Option TIMEOUT_OPTION =
            Option.of(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");

    public StreamUrlLoader(DispatchingAdapter cache) {
        urlCache = cache;
    }

    @Override
    public final boolean handles(Object obj) {
        UrlModel model = (UrlModel) obj;
        // Every model is accepted.
        return true;
    }

    @Override
    public final ModelLoadData buildLoadData(Object obj, int i, int i2, Options options) {
        UrlModel model = (UrlModel) obj;

        // Reuse the cached instance of an equal model, or cache this one.
        ResourceCache cache = null;
        UrlModel hash = model;
        if (urlCache != null) {
            DispatchingAdapter adapter = urlCache;
            cache = (ModelCache) adapter.target;
            KeyPool key1 = KeyPool.obtain(model);
            // The lookup key is returned to the shared pool right after the get. The pool is
            // locked because other loaders use it too.
            Object retVal = cache.get(key1);
            ArrayDeque pool = KeyPool.pool;
            synchronized(pool) {
                pool.offer(key1);
            }

            hash = retVal != null ? (UrlModel) retVal : null;
            if (hash == null) {
                hash = model;
                // A miss stores this model under a fresh pooled key, so later equal models resolve
                // to this instance.
                cache.put(KeyPool.obtain(model), model);
            }
        }

        int timeout = ((Integer) options.get(TIMEOUT_OPTION)).intValue();

        final UrlModel hash2 = hash;
        HttpUrlFetcher fetcher = new HttpUrlFetcher(hash, timeout);
        ModelLoadData loadData = new ModelLoadData(hash2, fetcher);
        return loadData;
    }
}
