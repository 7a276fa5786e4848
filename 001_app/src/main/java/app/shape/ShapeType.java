package app.shape;

/**
 * UNKNOWN is declared first, so its ordinal is 0.
 */
public enum ShapeType {
    UNKNOWN, DIY_SIMPLE, DIY_TEXT, DIY_EMOTION, EDIT_SIMPLE, EDIT_TEXT, EDIT_FACE, EDIT_POSE
}
