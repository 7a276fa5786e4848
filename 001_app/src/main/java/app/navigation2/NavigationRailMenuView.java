/*
 * Measures and stacks navigation rail items vertically. onMeasure measures the selected item first
 * when there is more than one item and isLabelVisible agrees, then has measureChildrenHeight
 * measure the others at the selected item's height. Otherwise every item gets a share from
 * measureItemHeight, capped by itemMinimumHeight or, when unset, by the width. onLayout places
 * visible children top to bottom at full width in child order.
 */
package app.navigation2;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;

import app.view.layout.BaseNavigationItemView;
import app.view.layout.BaseNavigationRailView;

public final class NavigationRailMenuView extends BaseNavigationRailView {
    /**
     * -1 means unset, and measureItemHeight then uses the width spec size as the cap.
     */
    public int itemMinimumHeight = -1;
    public final FrameLayout.LayoutParams menuLayoutParams = new FrameLayout.LayoutParams(-1, -2);

    public NavigationRailMenuView(@NonNull Context context) {
        super(context);
        // 49 is Gravity.TOP (48) combined with CENTER_HORIZONTAL (1); the params match the
        // parent's width and wrap the content's height.
        menuLayoutParams.gravity = 49;
        setLayoutParams(this.menuLayoutParams);
        setItemActiveIndicatorResizeable(true);
    }

    @Override
    public final BaseNavigationItemView createItemView(@NonNull Context context) {
        return new NavigationItemView(context);
    }

    @Px
    public int getItemMinimumHeight() {
        return this.itemMinimumHeight;
    }

    public int getMenuGravity() {
        return this.menuLayoutParams.gravity;
    }


    /**
     * Sums the heights of visible children other than view, which the caller has already measured.
     * With a null view, each child is measured with the measureItemHeight share; otherwise each is
     * measured UNSPECIFIED at view's height. Gone children add 0.
     */
    public final int measureChildrenHeight(int i, int i2, int i3, @Nullable View view) {
        int makeMeasureSpec;
        int i4 = 0;
        measureItemHeight(i, i2, i3);
        if (view == null) {
            makeMeasureSpec = measureItemHeight(i, i2, i3);
        } else {
            makeMeasureSpec = MeasureSpec.makeMeasureSpec(view.getMeasuredHeight(), 0);
        }
        int childCount = getChildCount();
        for (int i5 = 0; i5 < childCount; i5++) {
            View childAt = getChildAt(i5);
            if (childAt != view) {
                int measure;
                if (childAt.getVisibility() != 8) {
                    childAt.measure(i, makeMeasureSpec);
                    measure = childAt.getMeasuredHeight();
                } else {
                    measure = 0;
                }
                i4 += measure;
            }
        }
        return i4;
    }

    public final int measureItemHeight(int i, int i2, int i3) {
        // Height 600 over 4 items gives 150; with itemMinimumHeight unset and width 80 the spec is
        // UNSPECIFIED 80, and with itemMinimumHeight 200 it is 150. max(1, ...) keeps a zero count
        // from dividing by zero.
        i2 /= Math.max(1, i3);
        i3 = this.itemMinimumHeight;
        if (i3 == -1) {
            i3 = MeasureSpec.getSize(i);
        }
        return MeasureSpec.makeMeasureSpec(Math.min(i3, i2), 0);
    }

    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        final int childCount = getChildCount();
        // Rail width; each visible child spans x from 0 to this width.
        final int i6 = i3 - i;
        i4 = 0;
        i = 0;
        int i7 = i4;
        i4 = i;
        while (i4 < childCount) {
            i2 = i6;
            final View childAt = getChildAt(i4);
            // Gone children take no space; the top offset advances by each visible child's
            // measured height.
            if (childAt.getVisibility() != 8) {
                i = childAt.getMeasuredHeight();
                final int n = i + i7;
                childAt.layout(0, i7, i2, n);
                i7 = n;
            }
            ++i4;
        }
    }

    @Override
    public final void onMeasure(int i, int i2) {
        int size = MeasureSpec.getSize(i2);
        int n = this.getMenu().l().size();
        int height;
        if (n > 1 && BaseNavigationRailView.isLabelVisible(this.getLabelVisibilityMode(), n)) {
            // The child at the selected position may be null, in which case its height counts as 0
            // and the other children are measured with their own shares.
            final View child = this.getChildAt(this.getSelectedItemPosition());
            int measuredHeight;
            if (child != null) {
                final int measureItemHeight = this.measureItemHeight(i, size, n);
                if (child.getVisibility() != 8) {
                    child.measure(i, measureItemHeight);
                    measuredHeight = child.getMeasuredHeight();
                }
                else {
                    measuredHeight = 0;
                }
                size -= measuredHeight;
                n--;
            }
            else {
                measuredHeight = 0;
            }
            height = this.measureChildrenHeight(i, size, n, child) + measuredHeight;
        } else {
            height = this.measureChildrenHeight(i, size, n, null);
        }
        // The width is taken straight from its spec; the summed height is resolved against the
        // height spec.
        this.setMeasuredDimension(resolveSizeAndState(MeasureSpec.getSize(i), i, 0),
                resolveSizeAndState(height, i2, 0));
    }

    public void setItemMinimumHeight(@Px int itemMinimumHeight) {
        // Layout is requested only when the value actually changes.
        if (this.itemMinimumHeight != itemMinimumHeight) {
            this.itemMinimumHeight = itemMinimumHeight;
            this.requestLayout();
        }
    }

    public void setMenuGravity(int gravity) {
        if (this.menuLayoutParams.gravity != gravity) {
            this.menuLayoutParams.gravity = gravity;
            this.setLayoutParams(this.menuLayoutParams);
        }
    }
}
