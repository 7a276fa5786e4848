package app.svg

import com.caverock.androidsvg.SvgAccess

/** A styled element of the SVG tree: one layer of an avatar part. */
open class PartLayer(@JvmField val element: Any) {
    /** The element's style, from its style attribute and CSS. */
    val primary: LayerStyle?
        get() = SvgAccess.style(element, false)?.let { LayerStyle(it) }

    /** The element's base style, from its presentation attributes. */
    val secondary: LayerStyle?
        get() = SvgAccess.style(element, true)?.let { LayerStyle(it) }
}

/** The colours of a layer style; a paint that is a plain colour is a [ColorRef]. */
class LayerStyle(@JvmField val style: Any) {
    val fill: Any? get() = paint(0)
    val stroke: Any? get() = paint(1)
    val fillAlt: Any? get() = paint(2)
    val strokeAlt: Any? get() = paint(3)
    val fallback: ColorRef? get() = paint(4) as ColorRef?

    private fun paint(slot: Int): Any? {
        val paint = SvgAccess.paint(style, slot) ?: return null
        return if (SvgAccess.isColour(paint)) ColorRef(paint) else paint
    }
}
