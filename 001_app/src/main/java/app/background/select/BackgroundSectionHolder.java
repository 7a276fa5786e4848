/*
 * View holder for the section row that starts the footer list. actionView gets the adapter's
 * onSeeAllClick action and swaps visibility with placeholderView according to load state.
 */
package app.background.select;

import mobi.elmerio.selvolix.R;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BackgroundSectionHolder extends RecyclerView.ViewHolder {
    public final View actionView;
    public final View placeholderView;
    public static final int STABLE = 0;
    /** This holder's row type in BackgroundAdapter.getItemViewType. */
    public static final int viewType = 3;

    public BackgroundSectionHolder(View view) {
        super(view);
        this.actionView = view.findViewById(R.id.action_view);
        this.placeholderView = view.findViewById(R.id.arrow_image);
    }
}
