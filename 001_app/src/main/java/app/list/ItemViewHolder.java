/*
 * Holds the generated color picker binding for one list item and uses its root view as the
 * holder's item view.
 */
package app.list;

import app.databinding.ColorPickerBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

	public static final int viewType = 0;
	public final ColorPickerBinding binding;

	public ItemViewHolder(
		ColorPickerBinding binding) {
		super(binding.getRoot());
		this.binding = binding;
	}

}
