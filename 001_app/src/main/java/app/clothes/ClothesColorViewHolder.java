/*
 * RecyclerView holder that keeps its data-binding object and uses the binding's root view as the
 * item view.
 */
package app.clothes;

import app.databinding.MultiColorBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ClothesColorViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;
    public final MultiColorBinding binding;

    public ClothesColorViewHolder(MultiColorBinding multiColorBinding) {
        super(multiColorBinding.getRoot());
        this.binding = multiColorBinding;
    }
}
