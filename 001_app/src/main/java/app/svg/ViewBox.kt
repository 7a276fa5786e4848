package app.svg

/** A rectangle in SVG user units. */
class ViewBox(@JvmField val minX: Float, @JvmField val minY: Float, @JvmField val width: Float, @JvmField val height: Float)
