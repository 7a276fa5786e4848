/*
 * RecyclerView holder that keeps the ColorPickerBinding it wraps. create inflates that binding
 * from the parent's context without attaching it, because RecyclerView attaches item views itself.
 */
package ui.adapter;

import app.databinding.ColorPickerBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class BinderViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final ColorPickerBinding binding;

    public BinderViewHolder(ColorPickerBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public static BinderViewHolder create(ViewGroup parent) {
        return new BinderViewHolder(ColorPickerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }
}
