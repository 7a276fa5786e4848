package app.clothes4

import sato.ResourceLoader
import app.model2.ConfigHolder
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo

/**
 * Prefetches resources for these clothes with the given config and blocks until done.
 */
infix fun ArrayList<ClothesUIUnitInfo>.SaveStyleContinuation(artStyleInfo: ConfigHolder) {
    ResourceLoader.prefetchAndWait(this, artStyleInfo)
}
