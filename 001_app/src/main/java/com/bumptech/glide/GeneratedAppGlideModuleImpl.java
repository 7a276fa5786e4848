package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.manager.RequestManagerRetriever;

import java.io.InputStream;
import java.util.Collections;
import java.util.Set;

import app.glide.ImageSource;
import app.selrodex.GlideRequestManager;

/**
 * The app's Glide module in the form Glide's annotation processor gives it, found by Glide under
 * this name at start: Glide.with(...) hands out GlideRequestManager, whose builders are the app's
 * GlideRequestBuilder, and an ImageSource (an avatar, a sticker, a unit preview...) is loaded as
 * the stream it opens, through app.glide.ModelLoaderFactory.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        registry.prepend(ImageSource.class, InputStream.class, new ModelLoaderFactory<ImageSource, InputStream>() {
            @NonNull
            @Override
            public ModelLoader<ImageSource, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
                return (ModelLoader) new app.glide.ModelLoaderFactory();
            }

            @Override
            public void teardown() {
            }
        });
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return GlideRequestManager::new;
    }
}
