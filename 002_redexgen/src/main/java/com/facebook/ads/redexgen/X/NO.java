/*
 * Arranges child views left to right in rows, wrapping to a new row when the next child would pass
 * the right edge. onMeasure measures every child, counts the rows and stores the tallest child
 * height plus the gap A01 in A00. onLayout then reuses A00 as the fixed row pitch, so measuring
 * must run before layout, which the Android view system does.
 */
package com.facebook.ads.redexgen.X;

import android.view.View;
import android.view.ViewGroup;

public final class NO extends ViewGroup {
    /**
     * Gap in pixels left after each child in a row. It is also added to the row pitch, so it
     * separates rows too, and it is added once more to the total height.
     */
    public static final int A01 = ((int) (Ly.A01 * 8.0f));
    public int A00;

    public NO(XI xi) {
        super(xi);
        // Stops a multi-touch gesture from being split across several children.
        setMotionEventSplittingEnabled(false);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        int x;
        int maxX = r - l;
        int cursorX = getPaddingLeft();
        int y = getPaddingTop();
        View view = null;
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            view = getChildAt(i);
            width = view.getMeasuredWidth();
            height = view.getMeasuredHeight();
            // Wrap to the next row when the child does not fit
            if (cursorX + width > maxX) {
                x = getPaddingLeft();
                y += A00;
            } else {
                x = cursorX;
            }
            view.layout(x, y, x + width, y + height);
            // The next child starts after this one plus the gap; a wrapped child has already had x
            // reset to the left padding.
            cursorX = x + width + A01;
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rowCount = 0;
        int availableWidth = (View.MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft()) - getPaddingRight();
        // Integer.MIN_VALUE is MeasureSpec.AT_MOST, so children may be any height up to the space
        // left after vertical padding.
        int availableHeight = View.MeasureSpec.makeMeasureSpec((View.MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop()) - getPaddingBottom(), Integer.MIN_VALUE);
        int rowWidth = getPaddingLeft();
        int initialRowHeight = 0;
        int childWidth = 0;
        if (getChildCount() > 0) {
            rowCount = 1;
        }
        int rows = rowCount;
        int maxRowHeight = initialRowHeight;
        for (int j = 0; j < getChildCount(); j++) {
            View childAt = getChildAt(j);
            childAt.measure(View.MeasureSpec.makeMeasureSpec(availableWidth, Integer.MIN_VALUE), availableHeight);
            childWidth = childAt.getMeasuredWidth();
            maxRowHeight = Math.max(maxRowHeight, childAt.getMeasuredHeight() + A01);
            // The gap after the previous child counts, but the new child's own trailing gap does
            // not. Example with no padding, width 300, A01 of 16 and widths 100, 150, 80: rowWidth
            // goes 0, 116, 282, and since 282 + 80 > 300, row 2 opens.
            if (rowWidth + childWidth > availableWidth) {
                rows++;
                rowWidth = getPaddingLeft();
            }
            rowWidth += childWidth + A01;
        }
        this.A00 = maxRowHeight;
        // Height is one gap plus rows times the row pitch, so with no children it is just A01. Two
        // rows of 40-pixel children with A01 of 16 give 16 + 2 * 56 = 128.
        setMeasuredDimension(availableWidth, A01 + (rows * this.A00));
    }
}
