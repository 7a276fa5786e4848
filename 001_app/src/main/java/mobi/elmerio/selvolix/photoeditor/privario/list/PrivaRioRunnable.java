/*
 * Runs deferred work for the template list fragment. Mode 0 follows each item list update; any
 * other mode asks the list view to refresh.
 */
package mobi.elmerio.selvolix.photoeditor.privario.list;

import app.avatar4.Event;
import kotlin.Unit;
import app.ads.adapter.AdWrappingAdapter;
import photolist.PhotoBoothListView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class PrivaRioRunnable implements Runnable {

    public final int mode;
    public final PrivaRioFragment fragment;

    public PrivaRioRunnable(PrivaRioFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                PrivaRioFragment fragment = this.fragment;
                // Takes and clears the queued query, then marks loaded so later queries go
                // straight to pendingUpdates. The query may be null when none was queued.
                String str = fragment.viewModel.pendingQuery;
                fragment.viewModel.pendingQuery = null;
                fragment.viewModel.loaded = true;
                fragment.applyQuery(str);
                RecyclerView recyclerView = fragment.recyclerView;
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                // Reporting visibility needs a grid layout; with any other manager the query is
                // still applied, but no items are reported.
                if (!(manager instanceof GridLayoutManager)) {
                    return;
                }
                LinearLayoutManager layoutManager = (GridLayoutManager) manager;
                int findLastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                int findFirstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                // Worked out once and passed unchanged to every onItemVisible call in the loop.
                boolean z = recyclerView.getAdapter() instanceof AdWrappingAdapter;
                int i = findFirstVisibleItemPosition;
                // The range is inclusive. When nothing is visible, both ends are NO_POSITION (-1),
                // so the loop calls onItemVisible(-1, z) once.
                while (i <= findLastVisibleItemPosition) {
                    fragment.onItemVisible(i, z);
                    i++;
                }
                return;
            default:
                PhotoBoothListView privaRioListView = this.fragment.privaRioListView;
                if (privaRioListView != null) {
                    // A refresh is posted only when the list view exists and canNotify is set;
                    // each post wraps Unit in a fresh Event.
                    if (this.fragment.canNotify) {
                        privaRioListView.getRefreshEvent().setValue(new Event(Unit.INSTANCE));
                    }
                }
        }
    }
}
