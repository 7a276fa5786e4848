package app.util5;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * Material's MaterialShapeDrawable as the badge drawable's base: drawableState.shapeAppearanceModel
 * follows the shape set on it, and its toBuilder gives a ShapeAppearanceBuilder.
 */
public class ShapeDrawable extends MaterialShapeDrawable {
    public final DrawableState drawableState = new DrawableState();

    public ShapeDrawable(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        drawableState.shapeAppearanceModel = new Appearance(getShapeAppearanceModel());
    }

    @Override
    public void setShapeAppearanceModel(ShapeAppearanceModel model) {
        super.setShapeAppearanceModel(model);
        // null while the base constructor runs; the constructor sets it afterwards
        if (drawableState != null) {
            drawableState.shapeAppearanceModel = new Appearance(model);
        }
    }

    public static final class DrawableState {
        public Appearance shapeAppearanceModel;
    }

    public static final class Appearance {
        public final ShapeAppearanceModel model;

        public Appearance(ShapeAppearanceModel model) {
            this.model = model;
        }

        public ShapeAppearanceBuilder toBuilder() {
            return new ShapeAppearanceBuilder(model.toBuilder());
        }
    }
}
