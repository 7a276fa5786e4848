package app.glide

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.signature.ObjectKey

/**
 * Claims every ImageSource and always loads through the stream kind of FetcherAdapter.
 */
class ModelLoaderFactory : ModelLoader<ImageSource, Any> {
    override fun handles(atModel: ImageSource): Boolean = true

    override fun buildLoadData(
        model: ImageSource,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<Any> {
        // The cache key is built from model.getCacheKey(), so two sources with equal keys share cached
        // results.
        val key = ObjectKey(model.getCacheKey())
        val adapter = FetcherAdapter(model)
        return ModelLoader.LoadData(key, adapter)
    }
}
