/*
 * Makes items whose adapter view type is 1 span two grid columns and all others span one. The
 * position is range-checked first, so an out-of-range position falls back to 1.
 */
package mobi.elmerio.selvolix.photoeditor.privario.list;

import androidx.recyclerview.widget.GridLayoutManager;

public final class PrivaRioSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final PrivaRioFragment fragment;

    public PrivaRioSpanSizeLookup(PrivaRioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int getSpanSize(int i2) {
        // Items of view type 1 take the whole row.
        if (i2 >= 0 && i2 < fragment.imageLoader.getItemCount() && fragment.imageLoader.getItemViewType(i2) == 1) {
            return 2;
        }
        return 1;
    }
}
