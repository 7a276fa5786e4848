/*
 * Sizes an ImageView as a square and holds back scale-type changes until the next measure pass.
 * Each onMeasure walks a small state machine over the two MeasureSpec modes, where 1073741824 is
 * MeasureSpec.EXACTLY. It picks a side length or falls back to ImageView's own measuring, and then
 * applies any stored scale type.
 */
package com.facebook.ads.redexgen.core;

import android.support.annotation.Nullable;
import android.widget.ImageView;

public final class SquareImageView extends ImageView {

    // Scale type applied after each measure pass instead of immediately.
    @Nullable
    public ScaleType scaleType;

    public SquareImageView(AdContext2 context) {
        super(context);
    }

    // Measures the view as a square, based on whichever dimension is specified exactly.
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // State 2 checks the height once width is exact. State 7 covers the other cases, moving on
        // to 11 and then 15 as fewer modes are exact.
        int i = MeasureSpec.getMode(widthMeasureSpec) == 1073741824 ? 2 : 7;
        while (true) {
            switch (i) {
                case 2:
                    i = MeasureSpec.getMode(heightMeasureSpec) == 1073741824 ? 3 : 7;
                    break;
                case 3:
                    // When both sides are exact, the smaller one wins. For example, exact 300 by
                    // 200 measures 200 by 200.
                    int minMeasuredDimension = Math.min(width, height);
                    setMeasuredDimension(minMeasuredDimension, minMeasuredDimension);
                    i = 4;
                    break;
                case 4:
                    i = this.scaleType != null ? 5 : 6;
                    break;
                case 5:
                    super.setScaleType(this.scaleType);
                    i = 6;
                    break;
                case 6:
                    return;
                case 7:
                    i = MeasureSpec.getMode(widthMeasureSpec) == 1073741824 ? 8 : 11;
                    break;
                case 8:
                    // When only width is exact, a positive height bound still caps the side. Width
                    // 300 with an at-most 200 height gives 200; an unspecified height of 0 keeps
                    // 300.
                    boolean heightHasMeasure = height > 0;
                    i = 10;
                    if (heightHasMeasure) {
                        i = 9;
                    }
                    break;
                case 9:
                    width = Math.min(width, height);
                    i = 10;
                    break;
                case 10:
                    setMeasuredDimension(width, width);
                    i = 4;
                    break;
                case 11:
                    i = MeasureSpec.getMode(heightMeasureSpec) == 1073741824 ? 12 : 15;
                    break;
                case 12:
                    // This mirrors state 8 when only height is exact: a positive width caps the
                    // side, and a width of 0 leaves the height as the side.
                    boolean widthHasMeasure = width > 0;
                    if (!widthHasMeasure) {
                        i = 14;
                        break;
                    } else {
                        i = 13;
                        break;
                    }
                case 13:
                    height = Math.min(width, height);
                    i = 14;
                    break;
                case 14:
                    setMeasuredDimension(height, height);
                    i = 4;
                    break;
                case 15:
                    // With neither side exact, no square is forced and ImageView's normal
                    // measurement is used.
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                    i = 4;
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }
}
