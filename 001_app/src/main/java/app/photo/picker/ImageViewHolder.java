/*
 * Holder for one photo cell; it looks up the corner_image view once so binding can reuse it.
 */
package app.photo.picker;

import mobi.elmerio.selvolix.R;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {

    /**
     * The only view type the adapter uses.
     */
    public static final int VIEW_TYPE = 0;
    public final ImageView image;

    public ImageViewHolder(View itemView) {
        super(itemView);
        this.image = itemView.findViewById(R.id.corner_image);
    }
}
