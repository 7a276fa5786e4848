package app.layers

import lazy.AbstractLoader
import lazy.ResultListener

/** The layer template config of the portrait pipeline, handed to a listener once loaded. */
class LayerSource(private val loader: AbstractLoader) {
    fun load(listener: ResultListener) = loader.whenReady(listener)
}
