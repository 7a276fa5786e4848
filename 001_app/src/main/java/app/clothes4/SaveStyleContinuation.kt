/*
 * Prefetches the listed units' resources for the given ConfigHolder through
 * ResourceLoader.prefetchAndWait.
 */
package app.clothes4

import sato.ResourceLoader
import app.model2.ConfigHolder
import sato.UnitInfo

infix fun ArrayList<UnitInfo>.SaveStyleContinuation(artStyleInfo: ConfigHolder) {
    ResourceLoader.prefetchAndWait(this, artStyleInfo)
}
