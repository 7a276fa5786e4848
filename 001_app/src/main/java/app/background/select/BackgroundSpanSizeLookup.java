/*
 * Tells the grid how wide each row is by asking the activity's adapter for the row's type. Header
 * and separator rows take 4 spans; section and image rows take 1.
 */
package app.background.select;

import androidx.recyclerview.widget.GridLayoutManager;

import mobi.elmerio.selvolix.photoeditor.addbackground.photosystem.SelectBackgroundActivity;

public final class BackgroundSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final SelectBackgroundActivity activity;

    public BackgroundSpanSizeLookup(SelectBackgroundActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
    public final int getSpanSize(int i) {
        int itemViewType = this.activity.adapter.getItemViewType(i);
        return (itemViewType == 1 || itemViewType == 2) ? 4 : 1;
    }
}
