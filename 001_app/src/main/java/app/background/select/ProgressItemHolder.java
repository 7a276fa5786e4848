/*
 * View holder for the separator row. The adapter shows primaryView once loading is done and
 * secondaryView before that, never both at once.
 */
package app.background.select;

import mobi.elmerio.selvolix.R;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ProgressItemHolder extends RecyclerView.ViewHolder {
    public final View secondaryView;
    public final View primaryView;
    public static final int STABLE = 0;

    public ProgressItemHolder(View view) {
        super(view);
        this.primaryView = view.findViewById(R.id.stretch_text_view);
        this.secondaryView = view.findViewById(R.id.arrow_image);
    }
}
