package app.shape;

/**
 * UNKNOWN is declared first, so its ordinal is 0.
 */
public enum ShapeType {
    UNKNOWN, DIY_SIMPLE, DIY_TEXT, DIY_EMOTION, EDIT_SIMPLE, EDIT_TEXT, EDIT_FACE, EDIT_POSE,
    // Kinds ShapeEditPresenter tells apart: placed avatars, round/sticker/text shapes, and the
    // frame kinds that decide an added shape's size.
    AVATAR, ROUND, STICKER, TEXT, RECTANGLE, CIRCLE, BROS, SELFIE
}
