/*
 * RecyclerView view holder whose item view is an ImageView, kept typed in a field for binding;
 * VIEW_TYPE is 0.
 */
package app.imageholder;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE = 0;
    public final ImageView imageView;

    public ImageViewHolder(ImageView target) {
        super(target);
        this.imageView = target;
    }
}
