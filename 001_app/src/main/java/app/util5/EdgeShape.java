/*
 * Wraps Material's OffsetEdgeTreatment as an EdgeTreatment subclass. The constructor pairs another
 * edge with an offset, and getEdgePath passes each call to it, so the wrapped edge's path is drawn
 * moved by that offset.
 */
package app.util5;

import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.OffsetEdgeTreatment;
import com.google.android.material.shape.ShapePath;

/** An edge moved sideways by an offset: Material's OffsetEdgeTreatment. */
public final class EdgeShape extends EdgeTreatment {
    public final OffsetEdgeTreatment offsetEdge;

    public EdgeShape(EdgeTreatment other, float offset) {
        offsetEdge = new OffsetEdgeTreatment(other, offset);
    }

    @Override
    public void getEdgePath(float length, float center, float interpolation, ShapePath shapePath) {
        offsetEdge.getEdgePath(length, center, interpolation, shapePath);
    }
}
