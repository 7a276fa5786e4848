package app.svg

import com.caverock.androidsvg.SvgAccess

/** A node of the SVG tree that holds children (AndroidSVG's SvgContainer). */
open class SaveStartedEvent(@JvmField val element: Any) {
    /** The children, each wrapped by its kind; null when the node holds none. */
    val children: List<Any?>?
        get() = SvgAccess.children(element)?.map { wrapSvgNode(it) }

    /** The viewBox of an svg element; null for other nodes or when it is not set. */
    val viewBox: ViewBox?
        get() = SvgAccess.viewBox(element)?.let { ViewBox(it[0], it[1], it[2], it[3]) }
}
