package app.clothes4

import sato.ResourceLoader
import app.model2.ConfigHolder
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo

/**
 * Same blocking prefetch as SaveStyleContinuation, for the apply path.
 */
infix fun ArrayList<ClothesUIUnitInfo>.ApplyStyleContinuation(artStyleInfo: ConfigHolder) {
    ResourceLoader.prefetchAndWait(this, artStyleInfo)
}
