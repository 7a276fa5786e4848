/*
 * Holds the selection mark and swatch image of one color cell, looked up once when the cell is
 * created so that each bind can skip the search.
 */
package app.addtext;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import mobi.elmerio.selvolix.R;

public final class ColorViewHolder
	extends RecyclerView.ViewHolder {
	public static final int viewType = 0;
	public final View selectedMark;
	public final ImageView colorSwatch;

	public ColorViewHolder(
		View view) {
		super(view);
		this.selectedMark = view.findViewById(R.id.selected_mark);
		this.colorSwatch = (ImageView) view.findViewById(R.id.color_swatch);
	}
}
