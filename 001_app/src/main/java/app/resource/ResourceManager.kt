package app.resource

import android.os.Handler
import android.os.Looper
import app.clothes.data.ClothesCategoryIndex
import app.privario.ClothesImageLoader
import app.privario.EditorViewHolder
import lazy.ResultListener
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo

/**
 * Loads the clothes catalog of the current avatar's gender (the key) and hands its units per
 * category to a ClothesImageLoader, on the main thread; the vote page fills its cache of clothes
 * pairs from them, and refills it once the interstitial has used every pair.
 */
class ResourceManager private constructor() {

    /** The catalog to load: true is the boys' one. */
    class Config(@JvmField val key: Boolean) {
        val source: Boolean get() = key
    }

    fun getConfig(): Config = Config(EditorViewHolder.getInstance().getCurrentAvatarInfo()?.isBoy ?: true)

    fun getSettings(): Config = getConfig()

    fun load(isBoy: Boolean, loader: ClothesImageLoader) {
        EditorViewHolder.getInstance().getImageByGender(isBoy).getContainer().load(ResultListener { result ->
            val map = HashMap<String?, List<ClothesUIUnitInfo>?>()
            for (category in (result as ClothesCategoryIndex).categories) {
                map[category.name] = category.units
            }
            // The loader picks pairs until it has six, so it is called only when a category has two.
            if (map.values.any { (it?.size ?: 0) > 1 }) {
                Handler(Looper.getMainLooper()).post { loader.preloadImages(map) }
            }
        })
    }

    /** Called once the cached pairs are used up: the catalog is read again for new pairs. */
    fun release(isBoy: Boolean, loader: ClothesImageLoader) = load(isBoy, loader)

    companion object {
        private val instance = ResourceManager()

        @JvmStatic
        fun getInstance(): ResourceManager = instance
    }
}
