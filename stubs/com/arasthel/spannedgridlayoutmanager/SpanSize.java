// Stand-in for SpannedGridLayoutManager's SpanSize (com.arasthel:spannedgridlayoutmanager, not served): how
// many columns (width) and rows (height) one item's cell takes. Called members only: the constructor.
package com.arasthel.spannedgridlayoutmanager;

public class SpanSize {
    public final int width;
    public final int height;

    public SpanSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
