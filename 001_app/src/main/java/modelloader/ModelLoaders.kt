package modelloader

import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.AssetUriLoader
import com.bumptech.glide.load.model.UriLoader
import com.bumptech.glide.load.model.stream.MediaStoreImageThumbLoader
import com.bumptech.glide.load.model.stream.MediaStoreVideoThumbLoader

// Glide's model loaders and their factories, under the names DispatchingAdapter (a merged
// Glide loader factory) uses.

/** A Glide model loader. */
typealias ModelLoader = com.bumptech.glide.load.model.ModelLoader<*, *>

/** The registry's loader factory. */
typealias MultiModelLoaderFactory = com.bumptech.glide.load.model.MultiModelLoaderFactory

/** Glide's model cache (models by size, e.g. GlideUrls). */
typealias ModelCache = com.bumptech.glide.load.model.ModelCache<Any, Any>

/** Builds a model loader from the registry's loaders (Glide's ModelLoaderFactory.build). */
interface ModelLoaderFactory {
    fun build(factory: MultiModelLoaderFactory): ModelLoader
}

/** Opens an asset path as a fetcher (Glide's AssetUriLoader.AssetFetcherFactory). */
interface AssetFetcherFactory {
    fun buildFetcher(manager: AssetManager, path: String?): DataFetcher<*>
}

/** Opens a content uri as a fetcher (Glide's UriLoader.LocalUriFetcherFactory). */
interface LocalUriFetcherFactory {
    fun build(uri: Uri): DataFetcher<*>
}

/** Loads file:///android_asset/ uris through the factory's fetchers (Glide's AssetUriLoader). */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun ResourceModelLoader(assets: AssetManager, factory: AssetFetcherFactory): ModelLoader =
    AssetUriLoader<Any>(assets) { manager, path -> factory.buildFetcher(manager, path) as DataFetcher<Any> }

/** Loads Android resource ids through a uri loader (Glide's ResourceLoader). */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun ResourceModelLoader(resources: Resources, uriLoader: com.bumptech.glide.load.model.ModelLoader<Uri, *>): ModelLoader =
    com.bumptech.glide.load.model.ResourceLoader<Any>(resources, uriLoader as com.bumptech.glide.load.model.ModelLoader<Uri, Any>)

/** Loads content, file and android.resource uris through the factory's fetchers (Glide's UriLoader). */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun UriModelLoader(factory: LocalUriFetcherFactory): ModelLoader =
    UriLoader<Any>(UriLoader.LocalUriFetcherFactory { uri -> factory.build(uri) as DataFetcher<Any> })

/** Loads media store thumbnails: kind 1 of videos, any other kind of images. */
@Suppress("FunctionName")
fun MediaStoreModelLoader(context: Context, kind: Int): ModelLoader = when (kind) {
    1 -> MediaStoreVideoThumbLoader(context)
    else -> MediaStoreImageThumbLoader(context)
}
