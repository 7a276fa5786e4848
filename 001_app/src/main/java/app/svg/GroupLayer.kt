package app.svg

import com.caverock.androidsvg.SvgAccess

/** A group element: a layer whose direct children can be recoloured together. */
class GroupLayer(element: Any) : PartLayer(element) {
    val children: List<Any?>
        get() = SvgAccess.children(element)?.map { wrapSvgNode(it) } ?: emptyList()
}
