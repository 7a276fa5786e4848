package app.bridge

// Glide's loader factory pieces under the names app.data.DataWrapper uses (the shared names are
// in the loader package).

/** The registry's loader factory (Glide's MultiModelLoaderFactory). */
typealias FileLoaderRegistry = loader.ContentLoaderFactory

/** A Glide model loader. */
typealias LoadRequest = loader.LoadRequest

/** Caches GlideUrl models by size (Glide's ModelCache). */
typealias ImageLoaderPool = loader.ImageLoaderPool

/** Loads GlideUrls over HTTP, caching the models in the pool (Glide's HttpGlideUrlLoader). */
typealias PoolLoader = loader.PoolLoader

/**
 * A value given as keyframes that can also build a model loader: its items, whether it is one
 * static item, and the loader it builds from the registry (Glide's ModelLoaderFactory.build).
 */
interface ContentLoaderFactory {
    fun getItems(): List<*>

    fun isEmptyResult(): Boolean

    fun createIterator(colorSpace: FileLoaderRegistry): LoadRequest
}
