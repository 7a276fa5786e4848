package app.background.select;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Separator row: primaryView shows once loading is done, and secondaryView shows until then.
 */
public final class ProgressItemHolder extends RecyclerView.ViewHolder {
    public final View secondaryView;
    public final View primaryView;
    public static final int STABLE = 0;

    public ProgressItemHolder(View view) {
        super(view);
        this.primaryView = view.findViewById(2131363648);
        this.secondaryView = view.findViewById(2131363100);
    }
}
