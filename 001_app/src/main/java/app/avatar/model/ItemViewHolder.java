/*
 * Wraps an image-only item binding as a recycler view holder, using the binding's root as the item
 * view.
 */
package app.avatar.model;

import app.databinding.ImageOnlyBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final ImageOnlyBinding binding;

    public ItemViewHolder(ImageOnlyBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public static final int VIEW_TYPE = 0;
}
