// Stand-in for SpannedGridLayoutManager (com.arasthel:spannedgridlayoutmanager, not served): a grid whose
// cells may span several rows and columns. This stand-in is a plain GridLayoutManager of 3 columns (the
// app's template lookup puts two 2x2 cells and ten 1x1 cells in each block of twelve: 18 cells, 6 rows of
// 3); every item takes one cell, so the span lookup the app sets (h) is kept but not read. Called members
// only: the no-arg constructor and the fields the app sets or reads (h: span lookup, g: stable item order,
// j: span count), under the names the app uses.
package com.arasthel.spannedgridlayoutmanager;

import androidx.recyclerview.widget.GridLayoutManager;

public class SpannedGridLayoutManager extends GridLayoutManager {
    public Object h;
    public boolean g;
    public int j = 3;

    public SpannedGridLayoutManager() {
        super(null, 3);
    }
}
