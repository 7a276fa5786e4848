package app.svg

import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SvgAccess

/** A parsed SVG document. */
class SvgDocument(@JvmField val svg: SVG) {
    /** The root svg element. */
    val root: SaveStartedEvent?
        get() = SvgAccess.root(svg)?.let { SaveStartedEvent(it) }
}
