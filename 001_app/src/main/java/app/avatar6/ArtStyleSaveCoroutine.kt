package app.avatar6

import artstyle.ArtStylePrefetcher
import app.model2.ConfigHolder

/**
 * Not a suspend function, so any waiting happens on the calling thread.
 */
internal fun artStyleSaveCoroutine(items: ArrayList<*>, artStyleInfo: ConfigHolder) {
    ArtStylePrefetcher.prefetchAndWait(items, artStyleInfo)
}
