/*
 * View holder for the header row (type 1). The adapter switches contentView and seeAllButton
 * against placeholderView according to load state, and gives seeAllButton the header's click
 * action.
 */
package app.background.select;

import mobi.elmerio.selvolix.R;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BackgroundItemHolder extends RecyclerView.ViewHolder {
    public final View contentView;
    public final View seeAllButton;

    public final View placeholderView;
    public static final int STABLE = 0;

    public BackgroundItemHolder(View view) {
        super(view);
        this.contentView = view.findViewById(R.id.stretch_text_view);
        this.seeAllButton = view.findViewById(R.id.title_view);
        this.placeholderView = view.findViewById(R.id.arrow_image);
    }
}
