/*
 * View holder for one background image row. The adapter loads the image into imageView, attaches
 * the item's click action to it, and shows checkView only for ready items.
 */
package app.background.select;

import mobi.elmerio.selvolix.R;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageItemHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public final ImageView checkView;
    public static final int STABLE = 0;
    /** This holder's row type in BackgroundAdapter.getItemViewType. */
    public static final int viewType = 0;

    public ImageItemHolder(View view) {
        super(view);
        this.imageView = (ImageView) view.findViewById(R.id.corner_image);
        this.checkView = (ImageView) view.findViewById(R.id.check_view);
    }
}
