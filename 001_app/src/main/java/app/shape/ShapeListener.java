/*
 * Callbacks sent when a shape is updated, selected, released, cleared or added.
 */
package app.shape;

public interface ShapeListener {
    void onShapeUpdated(BaseShape shape);

    void onShapeSelected(BaseShape shape);

    void onShapeReleased(BaseShape shape);

    void onShapeCleared();

    void onShapeAdded(BaseShape shape);
}
