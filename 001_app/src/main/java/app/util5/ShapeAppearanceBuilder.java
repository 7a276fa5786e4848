/*
 * Holds a ShapeAppearanceModel.Builder and an optional bottom edge. build applies the edge only
 * when one was set, so a null bottomEdge leaves the builder's own bottom edge as it was.
 */
package app.util5;

import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;

/** Material's ShapeAppearanceModel.Builder with the bottom edge as a field. */
public final class ShapeAppearanceBuilder {
    public final ShapeAppearanceModel.Builder builder;
    public EdgeTreatment bottomEdge;

    public ShapeAppearanceBuilder(ShapeAppearanceModel.Builder builder) {
        this.builder = builder;
    }

    public ShapeAppearanceModel build() {
        if (bottomEdge != null) {
            builder.setBottomEdge(bottomEdge);
        }
        return builder.build();
    }
}
