package loaders

import android.content.res.Resources
import android.net.Uri
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ResourceLoader
import com.bumptech.glide.load.model.UriLoader

/** A Glide model loader. */
typealias Loader = loader.Loader

/** The registry's loader factory (Glide's MultiModelLoaderFactory). */
typealias MultiLoaderFactory = loader.MultiLoaderFactory

/** Builds a model loader from the registry's loaders (Glide's ModelLoaderFactory). */
typealias LoaderFactory = loader.LoaderFactory

/** Opens a content uri as a fetcher (Glide's UriLoader.LocalUriFetcherFactory). */
interface FetcherFactory {
    fun buildDataFetcher(uri: Uri): DataFetcher<*>
}

/** Loads Android resource ids through a uri loader (Glide's ResourceLoader). */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun ResourceModelLoader(resources: Resources, uriLoader: ModelLoader<Uri, *>): Loader =
    ResourceLoader<Any>(resources, uriLoader as ModelLoader<Uri, Any>)

/** Loads content, file and android.resource uris through the factory's fetchers (Glide's UriLoader). */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun UriModelLoader(factory: FetcherFactory): Loader =
    UriLoader<Any>(UriLoader.LocalUriFetcherFactory { uri -> factory.buildDataFetcher(uri) as DataFetcher<Any> })
