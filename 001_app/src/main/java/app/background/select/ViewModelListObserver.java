/*
 * Data callback that publishes a loaded list to the view model: kind 0 sets liveItems, and any
 * other kind sets liveFooter. setValue is LiveData's main-thread setter, so onDataLoaded must be
 * called on the main thread.
 */
package app.background.select;

import java.util.List;

import app.background.model.DataListener;

public final class ViewModelListObserver implements DataListener {
    public final int kind;
    public final SelectBackgroundViewModel viewModel;

    public ViewModelListObserver(SelectBackgroundViewModel viewModel, int i) {
        this.kind = i;
        this.viewModel = viewModel;

    }

    @Override
    public final void onDataLoaded(Object obj) {
        switch (this.kind) {
            case 0:
                List list = (List)obj;
                viewModel.liveItems.setValue(list);
                return;
            default:
                List list2 = (List)obj;
                viewModel.liveFooter.setValue(list2);
                return;
        }
    }
}
