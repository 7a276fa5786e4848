package app.store

import app.suits.ClothesCache
import lazy.AbstractLoader
import lazy.ResultListener

/** One avatar data source: a config loader (art style) or the clothes cache (selected clothes). */
class AvatarStore(private val source: Any) {
    /** Loads the merged clothes index on the calling thread and hands it to [callback] at once. */
    fun loadSelected(callback: (Any?) -> Unit) {
        callback((source as ClothesCache).loadAll())
    }

    /** Hands the art style config to [listener] once it is loaded. */
    fun loadArtStyle(listener: ResultListener) {
        (source as AbstractLoader).whenReady(listener)
    }
}
