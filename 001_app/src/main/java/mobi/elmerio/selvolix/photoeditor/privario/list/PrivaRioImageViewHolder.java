/*
 * Holds the image view for one template cell in the grid, found by id in the inflated row.
 */
package mobi.elmerio.selvolix.photoeditor.privario.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import mobi.elmerio.selvolix.R;

public final class PrivaRioImageViewHolder extends RecyclerView.ViewHolder {

    public final ImageView imageView;
    public static final int VIEW_TYPE_IMAGE;

    static {
        VIEW_TYPE_IMAGE = 0;
    }

    public PrivaRioImageViewHolder(View top) {
        super(top);
        // If the row layout has no photo_booth_item view, findViewById returns null and imageView
        // stays null.
        this.imageView = (ImageView) top.findViewById(R.id.photo_booth_item);
    }

    /** Inflates a template row (adapter_photo_booth_item) into parent without attaching it. */
    public static PrivaRioImageViewHolder create(ViewGroup parent) {
        return new PrivaRioImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_photo_booth_item, parent, false));
    }
}
