package rendersize

/** The scale and pixel size an avatar is laid out at. */
class RenderSize {
    var scale: Float = 1f
    var width: Int = 0
    var height: Int = 0

    fun set(scale: Float, width: Int, height: Int) {
        this.scale = scale
        this.width = width
        this.height = height
    }
}
