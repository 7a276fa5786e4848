/*
 * Wraps Material's MarkerEdgeTreatment as an EdgeTreatment subclass. The constructor builds the
 * marker with the given size, and getEdgePath passes every call to it unchanged, so the drawn edge
 * is the marker's own path.
 */
package app.util5;

import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.MarkerEdgeTreatment;
import com.google.android.material.shape.ShapePath;

/** A marker (arrow) edge of the given size: Material's MarkerEdgeTreatment. */
public final class CornerSize extends EdgeTreatment {
    public final MarkerEdgeTreatment marker;

    public CornerSize(float size) {
        marker = new MarkerEdgeTreatment(size);
    }

    @Override
    public void getEdgePath(float length, float center, float interpolation, ShapePath shapePath) {
        marker.getEdgePath(length, center, interpolation, shapePath);
    }
}
