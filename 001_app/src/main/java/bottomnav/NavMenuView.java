/*
 * Horizontal navigation menu that creates NavItemView children, sizes them in onMeasure and places
 * them side by side in onLayout. onMeasure writes each child's width into childWidths and measures
 * the child with it. The view's own width is the sum of those child widths, and onLayout places
 * children using the measured widths.
 */
package bottomnav;

import app.view.layout.NavItemBase;
import app.view.layout.NavMenuBase;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.view.ViewCompat;

public final class NavMenuView extends NavMenuBase {
    public final int[] childWidths;
    public final int defaultItemWidth;
    public boolean itemHorizontalTranslation;
    public final int itemSpacing;
    public final int maxItemWidth;
    public final int minItemWidth;

    public NavMenuView(Context context) {
        super(context);
        // -2 is WRAP_CONTENT and gravity 17 is Gravity.CENTER, so the menu sizes to its items and
        // sits centred in a FrameLayout parent.
        FrameLayout.LayoutParams layoutparams = new FrameLayout.LayoutParams(-2, -2);
        layoutparams.gravity = 17;
        this.setLayoutParams(layoutparams);
        Resources resources = this.getResources();
        this.minItemWidth = resources.getDimensionPixelSize(2131165343);
        this.itemSpacing = resources.getDimensionPixelSize(2131165344);
        this.maxItemWidth = resources.getDimensionPixelSize(2131165337);
        this.defaultItemWidth = resources.getDimensionPixelSize(2131165338);
        // The array is indexed by child position and rewritten on every measure pass.
        this.childWidths = new int[5];
    }

    @Override
    public final NavItemBase createItemView(Context context) {
        return new NavItemView(context);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int count = this.getChildCount();
        int width = right - left;
        int height = bottom - top;
        int used = 0;

        for(int i = 0; i < count; ++i) {
            View child = this.getChildAt(i);
            // 8 is View.GONE. Gone children get no slot and do not advance the running offset.
            if (child.getVisibility() != 8) {
                // Direction 1 is RTL, so children are placed from the right edge. With width 300
                // and widths 100 and 120, they land at 200–300 and 80–200.
                if (ViewCompat.getLayoutDirection(this) == 1) {
                    int childRight = width - used;
                    child.layout(childRight - child.getMeasuredWidth(), 0, childRight, height);
                } else {
                    child.layout(used, 0, child.getMeasuredWidth() + used, height);
                }

                used += child.getMeasuredWidth();
            }
        }

    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        MenuBuilder menu = this.getMenu();
        int maxAvailableWidth = MeasureSpec.getSize(widthSpec);
        int visibleMenuItemCount = menu.l().size();
        int childCount = this.getChildCount();
        int height = MeasureSpec.getSize(heightSpec);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        // The shifting split applies only when labels are shown for this mode and count and
        // horizontal translation is enabled. Otherwise every visible item gets an equal share.
        if (NavMenuBase.shouldShowLabels(this.getLabelVisibilityMode(), visibleMenuItemCount) && this.itemHorizontalTranslation) {
            // The selected item gets its own width; the other items share the rest
            View activeChild = this.getChildAt(this.getSelectedItemPosition());
            int activeItemWidth = this.defaultItemWidth;
            if (activeChild.getVisibility() != 8) {
                activeChild.measure(MeasureSpec.makeMeasureSpec(this.maxItemWidth, MeasureSpec.AT_MOST), childHeightSpec);
                activeItemWidth = Math.max(activeItemWidth, activeChild.getMeasuredWidth());
            }

            // The count comes from menu.l(), not from the visible children. It is reduced by one
            // only when the selected child is visible.
            int inactiveCount = visibleMenuItemCount - (activeChild.getVisibility() != 8 ? 1 : 0);
            // The active width leaves itemSpacing for each inactive item and never exceeds
            // maxItemWidth. Example: available 400, three inactive items, spacing 64, measured
            // 150, max 168 gives min(208, 150) = 150.
            int activeWidth = Math.min(maxAvailableWidth - this.itemSpacing * inactiveCount, Math.min(activeItemWidth, this.maxItemWidth));
            int remainingWidth = maxAvailableWidth - activeWidth;
            // The inactive share is capped at minItemWidth. Continuing the example, remaining 250
            // / 3 = 83, and with minItemWidth 80 each inactive item gets 80.
            int inactiveItemWidth = Math.min(remainingWidth / (inactiveCount != 0 ? inactiveCount : 1), this.minItemWidth);
            // Leftover pixels (250 − 240 = 10 in the example) are handed out one each to the first
            // visible children until none remain or children run out.
            int remainder = remainingWidth - inactiveCount * inactiveItemWidth;

            for (int i = 0; i < childCount; ++i) {
                if (this.getChildAt(i).getVisibility() != 8) {
                    int childWidth;
                    if (i == this.getSelectedItemPosition()) {
                        childWidth = activeWidth;
                    } else {
                        childWidth = inactiveItemWidth;
                    }

                    this.childWidths[i] = childWidth;
                    if (remainder > 0) {
                        this.childWidths[i] = childWidth + 1;
                        --remainder;
                    }
                } else {
                    this.childWidths[i] = 0;
                }
            }
        } else {
            // Example: 361 px over 3 items with max 168 gives 120 each and a remainder of 1, so
            // the first visible child gets 121. A count of 0 divides by 1 to avoid division by
            // zero.
            int itemWidth = Math.min(maxAvailableWidth / (visibleMenuItemCount == 0 ? 1 : visibleMenuItemCount), this.maxItemWidth);
            int remainder = maxAvailableWidth - visibleMenuItemCount * itemWidth;

            for (int i = 0; i < childCount; ++i) {
                if (this.getChildAt(i).getVisibility() != 8) {
                    this.childWidths[i] = itemWidth;
                    if (remainder > 0) {
                        this.childWidths[i] = itemWidth + 1;
                        --remainder;
                    }
                } else {
                    this.childWidths[i] = 0;
                }
            }
        }

        int totalContentWidth = 0;

        for (int i = 0; i < childCount; ++i) {
            View childToMeasure = this.getChildAt(i);
            if (childToMeasure.getVisibility() != 8) {
                childToMeasure.measure(MeasureSpec.makeMeasureSpec(this.childWidths[i], MeasureSpec.EXACTLY), childHeightSpec);
                // The measured width is also stored in the child's layout params, so those params
                // report the width just assigned.
                childToMeasure.getLayoutParams().width = childToMeasure.getMeasuredWidth();
                totalContentWidth += childToMeasure.getMeasuredWidth();
            }
        }

        // Width is resolved against an exact spec of the children's total, so the menu's width is
        // that sum whatever widthSpec allowed. Height follows heightSpec.
        this.setMeasuredDimension(View.resolveSizeAndState(totalContentWidth, MeasureSpec.makeMeasureSpec(totalContentWidth, MeasureSpec.EXACTLY), 0), View.resolveSizeAndState(height, heightSpec, 0));
    }

    /**
     * Only stores the flag. It takes effect at the next onMeasure, which this setter does not
     * request.
     */
    public void setItemHorizontalTranslationEnabled(boolean itemHorizontalTranslationEnabled) {
        this.itemHorizontalTranslation = itemHorizontalTranslationEnabled;
    }
}
