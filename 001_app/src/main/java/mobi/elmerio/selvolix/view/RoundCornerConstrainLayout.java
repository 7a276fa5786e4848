/*
 * Clips a ConstraintLayout and all its children to a rounded rectangle, by giving the layout an
 * outline provider and turning on outline clipping.
 */
package mobi.elmerio.selvolix.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A constraint layout whose content is clipped to rounded corners (8dp).
 */
public class RoundCornerConstrainLayout extends ConstraintLayout {

    public RoundCornerConstrainLayout(Context context) {
        this(context, null);
    }

    public RoundCornerConstrainLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCornerConstrainLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The radius is 8dp converted to pixels once, at construction; at density 2 it is 16px.
        final float radius = 8f * context.getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Reads the view's current width and height each time the outline is requested, so
                // the rounded shape matches the layout's present size.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
