/*
 * Holds the generated binding for one style cell, with selectedPosition starting at -1 before any
 * position is assigned.
 */
package app.addtext;

import app.databinding.ProgressBaseBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class StyleViewHolder
	extends RecyclerView.ViewHolder {

	public final ProgressBaseBinding binding;
	public int selectedPosition;


	public StyleViewHolder(
		ProgressBaseBinding binding
	) {
		super(binding.getRoot());
		this.binding = binding;
		this.selectedPosition = -1;
	}


}
