package layerparams

/**
 * The layers of one whole-avatar render and the art-style config they are drawn with; [capacity]
 * is the number of layers expected.
 */
class LayerParams(capacity: Int) {
    var layers: List<*> = ArrayList<Any?>(capacity)
    var config: Any? = null
}
