/*
 * RecyclerView adapter for a grid of background photos, each bound into an ImageViewHolder. When
 * showAddButton is set, position 0 shows a fixed add image whose click goes to a ClickHandler.
 * Every other position loads its BackgroundImageItem into the image and reports clicks through
 * ItemClickAction to the source callback.
 */
package app.photo.picker;

import mobi.elmerio.selvolix.R;
import android.view.LayoutInflater;

import app.clothes.ui2.ClickHandler;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import media.AdManager;
import app.background.select.DispatchingCallback;
import app.item.ItemClickAction;
import app.resource.meta.BackgroundImageItem;
import app.resource.meta.ItemListener;
import app.ui.util.ViewUtils;


import java.util.List;

public final class PhotoAdapter extends RecyclerView.Adapter {
    public final ItemListener source;
    public boolean showAddButton = false;
    public List items;
    public DispatchingCallback clickListener;

    public PhotoAdapter(DispatchingCallback source) {
        this.source = source;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the grid can be shown before items are set.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ImageViewHolder imageHolder = (ImageViewHolder) holder;
        // Positions index items directly, so with the add button on, the element at index 0 is
        // never shown as a photo.
        if (position == 0 && showAddButton) {
            // the first slot shows the add button
            imageHolder.image.setImageResource(R.drawable.image_img);
            if (clickListener != null) {
                ViewUtils.setClickListener(imageHolder.image, new ClickHandler(this, 7));
            }
        }else {
            BackgroundImageItem item = (BackgroundImageItem) items.get(position);
            AdManager.loadImage(imageHolder.image, item);
            ViewUtils.setClickListener(imageHolder.image, new ItemClickAction((DispatchingCallback) source, item, 2));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only one view type exists, so viewType is not consulted.
        int holderType = ImageViewHolder.VIEW_TYPE;
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo, parent, false);
        return new ImageViewHolder(view);
    }
}
