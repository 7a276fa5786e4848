/*
 * Shows a list of StickerEntry items as labels drawn in each entry's font resource and marks the
 * entry at the selected position. The items and selected fields are set from outside, and a click
 * passes the tapped entry, wrapped in a CreateAvatarActionDispatcher, to a DispatchingCallback
 * built around this adapter.
 */
package app.addtext;

import android.view.LayoutInflater;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;


import app.callback.ItemListener;

import app.clothes.ui2.CreateAvatarActionDispatcher;

import app.background.select.DispatchingCallback;

import app.ui.util.ViewUtils;

import java.util.List;

import mobi.elmerio.selvolix.R;

public final class FontPickerAdapter
	extends RecyclerView.Adapter {
	public final ItemListener listener;
	public final int layout;
	public List<StickerEntry> items;
	public int selected;

	public FontPickerAdapter(
		TextColorCallback listener,
		int layout) {
		super();
		this.listener = listener;
		this.layout = layout;
	}


	@Override
	public int getItemCount() {

		// A null list is shown as zero rows, so the adapter works before the fonts are loaded.
		return this.items == null ? 0 : this.items.size();

	}


	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(
		ViewGroup parent,
		int viewType) {

		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.font_picker, parent, false);

		return (RecyclerView.ViewHolder) (new FontViewHolder(view));
	}


	@Override
	public void onBindViewHolder(
		RecyclerView.ViewHolder holder,
		int position) {

		FontViewHolder h = (FontViewHolder) holder;
		StickerEntry item = items.get(position);
		boolean isSelected = selected == position;
		DispatchingCallback callback = new DispatchingCallback(this, 15);
		// 0 is VISIBLE and 4 is INVISIBLE; hidden marks keep their layout space.
		int visibility = isSelected ? 0 : 4;
		h.selectedMark.setVisibility(visibility);
		// ResourcesCompat.getFont loads the font on every bind and throws
		// Resources.NotFoundException if fontResId does not name a font resource.
		Typeface typeface = ResourcesCompat.getFont(h.itemView.getContext(), item.fontResId);
		h.fontLabel.setTypeface(typeface);
		ViewUtils.bindClick(h.itemView, new CreateAvatarActionDispatcher(8, callback, item));
	}
}
