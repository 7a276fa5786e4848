package app.avatar6

import sato.ResourceLoader as ArtStylePrefetcher
import app.model2.ConfigHolder

/**
 * Not a suspend function, so any waiting happens on the calling thread.
 */
internal fun artStyleSaveCoroutine(items: ArrayList<*>, artStyleInfo: ConfigHolder) {
    ArtStylePrefetcher.prefetchAndWait(items, artStyleInfo)
}

/** The prefetch takes the clothes as the loader's unit list. */
@Suppress("UNCHECKED_CAST")
private fun ArtStylePrefetcher.prefetchAndWait(items: ArrayList<*>, artStyleInfo: ConfigHolder) =
    prefetchAndWait(items as ArrayList<sato.UnitInfo>, artStyleInfo)
