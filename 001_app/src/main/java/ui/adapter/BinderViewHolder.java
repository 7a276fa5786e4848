package ui.adapter;

import app.databinding.ColorPickerBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class BinderViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final ColorPickerBinding binding;

    public BinderViewHolder(ColorPickerBinding binding) {
        // RecyclerView.ViewHolder needs the root view of the inflated binding.
        super(binding.rootView);
        this.binding = binding;
    }
}
