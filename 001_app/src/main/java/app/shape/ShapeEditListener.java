/*
 * Callbacks for shape editing steps: reset, replacement, and start and end of an edit.
 */
package app.shape;

public interface ShapeEditListener {
    void onReset();

    void onReplace(BaseShape oldShape, BaseShape newShape);

    void onStartEdit(BaseShape shape);

    void onEndEdit(BaseShape shape);
}
