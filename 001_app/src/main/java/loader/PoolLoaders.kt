package loader

import android.content.res.Resources
import android.net.Uri
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelCache
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.ResourceLoader
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader
import java.io.InputStream

/** A Glide model loader a factory builds. */
typealias LoadRequest = ModelLoader<*, *>

/** The registry's loader factory (Glide's MultiModelLoaderFactory). */
typealias ContentLoaderFactory = MultiModelLoaderFactory

/** Caches GlideUrl models by size (Glide's ModelCache). */
typealias ImageLoaderPool = ModelCache<GlideUrl, GlideUrl>

/** Builds a model loader from the registry's loaders (Glide's ModelLoaderFactory.build). */
interface AppConfigManager {
    fun createDecoder(factory: ContentLoaderFactory): LoadRequest
}

/** Loads GlideUrls over HTTP, caching the models in the pool (Glide's HttpGlideUrlLoader). */
class PoolLoader(pool: ImageLoaderPool?, kind: Int) : ModelLoader<GlideUrl, InputStream> by HttpGlideUrlLoader(pool)

/** Loads Android resource ids through a uri loader (Glide's ResourceLoader). */
@Suppress("UNCHECKED_CAST")
class ResourceUriLoader(resources: Resources?, uriLoader: LoadRequest) :
    ModelLoader<Int, Any> by ResourceLoader<Any>(resources, uriLoader as ModelLoader<Uri, Any>)
