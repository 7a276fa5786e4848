package modelloader

import android.net.Uri

// Glide's loader-factory API under the names the content uri factory (ChallengeShareBase, a
// merged copy of Glide's QMediaStoreUriLoader.Factory) uses.

/** The registry a factory builds its loaders from (Glide's MultiModelLoaderFactory). */
typealias FileLoaderRegistry = com.bumptech.glide.load.model.MultiModelLoaderFactory

/** A built model loader. */
typealias LoadRequest = ModelLoader

/**
 * A factory of content uri loaders (Glide's ModelLoaderFactory for Uri models): build hands the
 * registry to createLoader; nothing is held, so teardown has nothing to release.
 */
interface ContentLoaderFactory : com.bumptech.glide.load.model.ModelLoaderFactory<Uri, Any> {
    fun createLoader(registry: FileLoaderRegistry): LoadRequest

    @Suppress("UNCHECKED_CAST")
    override fun build(multiFactory: FileLoaderRegistry): com.bumptech.glide.load.model.ModelLoader<Uri, Any> =
        createLoader(multiFactory) as com.bumptech.glide.load.model.ModelLoader<Uri, Any>

    override fun teardown() {}
}
