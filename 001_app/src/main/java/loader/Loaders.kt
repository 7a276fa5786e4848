package loader

import android.content.res.AssetManager
import android.net.Uri
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.AssetUriLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.UriLoader
import java.io.InputStream
import java.net.URL

/** A Glide model loader. */
typealias Loader = ModelLoader<*, *>

/** The registry's loader factory that loaders delegate to (Glide's MultiModelLoaderFactory). */
typealias LoaderSet = MultiModelLoaderFactory
typealias MultiLoaderFactory = MultiModelLoaderFactory

/** The model a network loader delegates to: a URL string (Glide's GlideUrl). */
typealias StreamSource = GlideUrl

/** Builds a model loader from the registry's loaders; implementers override one of the two names. */
interface LoaderFactory {
    fun createLoader(loaders: LoaderSet): Loader = buildLoader(loaders)
    fun buildLoader(factory: MultiLoaderFactory): Loader = createLoader(factory)
}

/** Opens an asset path as a fetcher (Glide's AssetUriLoader.AssetFetcherFactory). */
interface AssetFetcherSource {
    fun buildFetcher(assetManager: AssetManager, path: String): DataFetcher<*>
}

/** Opens a content uri as a fetcher (Glide's UriLoader.LocalUriFetcherFactory). */
interface UriFetcherSource {
    fun buildFetcher(uri: Uri): DataFetcher<*>
}

/** Loads file:///android_asset/ uris through the source's fetchers. */
@Suppress("UNCHECKED_CAST")
class AssetPathLoader(assetManager: AssetManager, source: AssetFetcherSource) : ModelLoader<Uri, Any> by
    AssetUriLoader<Any>(assetManager, AssetUriLoader.AssetFetcherFactory { manager, path ->
        source.buildFetcher(manager, path) as DataFetcher<Any>
    })

/** Loads content, file and android.resource uris through the source's fetchers. */
@Suppress("UNCHECKED_CAST")
class ContentLoader(source: UriFetcherSource) : ModelLoader<Uri, Any> by
    UriLoader<Any>(UriLoader.LocalUriFetcherFactory { uri -> source.buildFetcher(uri) as DataFetcher<Any> })

/**
 * Loads a network model through the GlideUrl loader: kind 1 takes http(s) uris (Glide's
 * HttpUriLoader), any other kind java.net.URL (Glide's UrlLoader).
 */
class DelegatingLoader(private val urlLoader: ModelLoader<GlideUrl, InputStream>, private val kind: Int) :
    ModelLoader<Any, InputStream> {

    override fun buildLoadData(model: Any, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream>? =
        urlLoader.buildLoadData(GlideUrl(model.toString()), width, height, options)

    override fun handles(model: Any): Boolean = when (kind) {
        1 -> model is Uri && (model.scheme == "http" || model.scheme == "https")
        else -> model is URL
    }
}
