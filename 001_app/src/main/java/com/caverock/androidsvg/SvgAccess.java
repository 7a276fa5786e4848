package com.caverock.androidsvg;

import java.util.List;

/**
 * Reaches the package-private document tree of AndroidSVG (elements, styles, colours, view box) for
 * app.svg, which walks and recolours a parsed avatar part before it is drawn.
 */
public final class SvgAccess {
    private SvgAccess() {}

    /** The root svg element of a parsed document. */
    public static Object root(SVG svg) {
        return svg.getRootElement();
    }

    /** The children of a container element; null for an element that holds none. */
    @SuppressWarnings("unchecked")
    public static List<Object> children(Object element) {
        if (element instanceof SVG.SvgContainer) {
            return (List<Object>) (List<?>) ((SVG.SvgContainer) element).getChildren();
        }
        return null;
    }

    public static boolean isContainer(Object element) {
        return element instanceof SVG.SvgContainer;
    }

    public static boolean isGroup(Object element) {
        return element instanceof SVG.Group;
    }

    public static boolean isGraphics(Object element) {
        return element instanceof SVG.GraphicsElement;
    }

    public static boolean isStyled(Object element) {
        return element instanceof SVG.SvgElementBase;
    }

    /** minX, minY, width and height of the element's viewBox; null when it has none. */
    public static float[] viewBox(Object element) {
        if (!(element instanceof SVG.SvgViewBoxContainer)) return null;
        SVG.Box box = ((SVG.SvgViewBoxContainer) element).viewBox;
        if (box == null) return null;
        return new float[] {box.minX, box.minY, box.width, box.height};
    }

    /** The element's own style (primary) or its base style from attributes (secondary). */
    public static Object style(Object element, boolean base) {
        if (!(element instanceof SVG.SvgElementBase)) return null;
        SVG.SvgElementBase e = (SVG.SvgElementBase) element;
        return base ? e.baseStyle : e.style;
    }

    /** A paint of a style: 0 fill, 1 stroke, 2 stop-color, 3 solid-color, 4 color. */
    public static Object paint(Object style, int slot) {
        SVG.Style s = (SVG.Style) style;
        switch (slot) {
            case 0: return s.fill;
            case 1: return s.stroke;
            case 2: return s.stopColor;
            case 3: return s.solidColor;
            default: return s.color;
        }
    }

    public static boolean isColour(Object paint) {
        return paint instanceof SVG.Colour;
    }

    public static int colour(Object paint) {
        return ((SVG.Colour) paint).colour;
    }

    public static void setColour(Object paint, int colour) {
        ((SVG.Colour) paint).colour = colour;
    }
}
