/*
 * Shows a list of color strings as tinted swatches and marks the entry at the selected position.
 * The items and selected fields are set from outside, and a click on a cell hands that cell's
 * color string, wrapped in a CreateAvatarActionDispatcher, to a DispatchingCallback built around
 * this adapter.
 */
package app.addtext;

import android.view.LayoutInflater;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;


import app.callback.ItemListener;

import app.clothes.ui2.CreateAvatarActionDispatcher;

import app.background.select.DispatchingCallback;

import app.ui.util.ViewUtils;

import java.util.List;

import mobi.elmerio.selvolix.R;

public final class ColorPickerAdapter
	extends RecyclerView.Adapter {

	public final int layout;
	public int selected;
	public final ItemListener listener;
	public List<String> items;

	public ColorPickerAdapter(
		TextColorCallback listener,
		int layout
	) {
		this.listener = listener;
		this.layout = layout;
	}


	@Override
	public int getItemCount() {
		// A null list counts as empty, so the adapter can be attached before any colors have been
		// loaded.
		return this.items == null ? 0 : this.items.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		ColorViewHolder h = (ColorViewHolder) holder;
		String item = items.get(position);
		boolean isSelected = selected == position;
		DispatchingCallback callback = new DispatchingCallback(this, 14);
		// 0 is View.VISIBLE and 4 is View.INVISIBLE, so an unselected cell hides its mark but
		// keeps the mark's space.
		int visibility = isSelected ? 0 : 4;
		h.selectedMark.setVisibility(visibility);
		// Color.parseColor throws IllegalArgumentException for a string it cannot parse; for
		// example "#FF0000" tints the swatch red, and SRC_IN tints only the swatch's opaque
		// pixels.
		h.colorSwatch.setColorFilter(Color.parseColor(item), PorterDuff.Mode.SRC_IN);
		ViewUtils.bindClick(h.itemView, new CreateAvatarActionDispatcher(7, callback, item));
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
		// attachToRoot is false because RecyclerView adds the returned view itself.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.color_picker, parent, false);
		return (RecyclerView.ViewHolder) (new ColorViewHolder(view));
	}
}
