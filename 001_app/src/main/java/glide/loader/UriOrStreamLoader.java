/*
 * Glide model loader for MediaStore content Uris on Android 10 and later. Load data is keyed by
 * the Uri and fetched through a UriFetcher, which receives both the Uri loader and the stream
 * loader along with size, options and data class.
 */
package glide.loader;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import app.core.ClothesHelper;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;

public final class UriOrStreamLoader implements ModelLoader {
    public final Context context;
    public final ModelLoader uriLoader;
    public final ModelLoader streamLoader;
    public final Class dataClass;

    public UriOrStreamLoader(Context context, ModelLoader uriLoader, ModelLoader streamLoader,
                             Class dataClass) {
        // The application context is kept rather than the one passed in, so the loader does not
        // hold a shorter-lived context.
        this.context = context.getApplicationContext();
        this.uriLoader = uriLoader;
        this.streamLoader = streamLoader;
        this.dataClass = dataClass;
    }

    @Override
    public final boolean handles(Object model) {
        Uri uri = (Uri) model;
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && ClothesHelper.isMediaStoreUri(uri);
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
        Uri uri = (Uri) model;
        return new ModelLoader.LoadData(new ObjectKey(uri),
                new UriFetcher(this.context, this.uriLoader, this.streamLoader, uri, width, height,
                        options, this.dataClass));
    }
}
