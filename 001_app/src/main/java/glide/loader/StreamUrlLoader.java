/*
 * Glide model loader that turns a GlideUrl into load data backed by Glide's HttpUrlFetcher. It
 * first swaps the model for an equal one already held in a ModelCache, and it reads the connection
 * timeout from an option.
 */
package glide.loader;

import app.dispatch2.DispatchingAdapter;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import java.util.ArrayDeque;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;

public final class StreamUrlLoader implements ModelLoader {

    public final DispatchingAdapter urlCache;

    /**
     * Uses the key of Glide's own HttpGlideUrlLoader timeout option, so a timeout set through that
     * option applies here; the default is 2500 milliseconds.
     */
    public static final Option TIMEOUT_OPTION =
            Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);

    public StreamUrlLoader(DispatchingAdapter cache) {
        urlCache = cache;
    }

    @Override
    public final boolean handles(Object obj) {
        GlideUrl model = (GlideUrl) obj;
        // Every GlideUrl is accepted.
        return true;
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(Object obj, int i, int i2, Options options) {
        GlideUrl model = (GlideUrl) obj;

        // Reuse the cached instance of an equal model, or cache this one.
        ModelCache cache = null;
        GlideUrl hash = model;
        if (urlCache != null) {
            DispatchingAdapter adapter = urlCache;
            cache = (ModelCache) adapter.target;
            // Glide's ModelCache pools its lookup keys itself (models are keyed at size 0 x 0).
            Object retVal = cache.get(model, 0, 0);

            // On a miss the incoming model is stored and used, so later equal models resolve to
            // this instance; with no urlCache the model is used as it is.
            hash = retVal != null ? (GlideUrl) retVal : null;
            if (hash == null) {
                hash = model;
                cache.put(model, 0, 0, model);
            }
        }

        int timeout = ((Integer) options.get(TIMEOUT_OPTION)).intValue();

        final GlideUrl hash2 = hash;
        HttpUrlFetcher fetcher = new HttpUrlFetcher(hash, timeout);
        ModelLoader.LoadData loadData = new ModelLoader.LoadData(hash2, fetcher);
        return loadData;
    }
}
