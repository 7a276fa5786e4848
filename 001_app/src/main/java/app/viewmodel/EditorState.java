/*
 * Mutable holder of editor state: the clothes source, a colour map, a Background and a BaseShape,
 * all public and null until assigned.
 */
package app.viewmodel;

import app.diy.model.Background;
import app.gltexture.Source;
import app.shape.BaseShape;

import java.util.LinkedHashMap;

public final class EditorState {
    public Source clothes;
    public LinkedHashMap colorMap;
    public Background hairState;
    public BaseShape tagState;
}
