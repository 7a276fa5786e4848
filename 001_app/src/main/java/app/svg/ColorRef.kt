package app.svg

import com.caverock.androidsvg.SvgAccess

/** A plain colour paint of the SVG tree; writing [colorValue] recolours the document in place. */
class ColorRef(@JvmField val paint: Any) {
    var colorValue: Int
        get() = SvgAccess.colour(paint)
        set(value) = SvgAccess.setColour(paint, value)
}
