/*
 * Navigation rail item view that supplies its layout and default margin resource ids and adjusts
 * its own height during unbounded measurement.
 */
package app.navigation2;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import app.view.layout.BaseNavigationItemView;

public final class NavigationItemView extends BaseNavigationItemView {
    public NavigationItemView(@NonNull Context context) {
        super(context);
    }


    @Override
    public final int getItemDefaultMarginResId() {
        return 2131165793;
    }

    @Override
    public final int getItemLayoutResId() {
        return 2131558993;
    }

    @Override
    public final void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        // When the height spec is UNSPECIFIED (mode 0), the height becomes the larger of the
        // measured height and the spec size, so the item is at least as tall as the size offered.
        if (MeasureSpec.getMode(i2) == 0) {
            int size = MeasureSpec.getSize(i2);
            int max = View.resolveSizeAndState(Math.max(getMeasuredHeight(), size), i2, 0);
            setMeasuredDimension(getMeasuredWidthAndState(), max);
        }
    }
}
