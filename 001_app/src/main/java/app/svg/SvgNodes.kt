package app.svg

import com.caverock.androidsvg.SvgAccess

/** Wraps an element of a parsed AndroidSVG tree in the app.svg type that matches its kind. */
internal fun wrapSvgNode(element: Any?): Any? = when {
    element == null -> null
    SvgAccess.isGroup(element) -> GroupLayer(element)
    SvgAccess.isContainer(element) -> ContainerNode(element)
    SvgAccess.isGraphics(element) -> RecolorLayer(element)
    SvgAccess.isStyled(element) -> PartLayer(element)
    else -> element
}
