/*
 * Sizes grid cells from the adapter's view types: items of view type 0 span two columns, and every
 * other type spans one.
 */
package app.photo.preview;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.adapter.RewardListAdapter;

public final class ProfileSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final RewardListAdapter adapter;

    public ProfileSpanSizeLookup(RewardListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final int getSpanSize(int position) {
        return adapter.getItemViewType(position) == 0 ? 2 : 1;
    }
}
