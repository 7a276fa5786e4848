/*
 * Holds the selection mark and sample label of one font cell, looked up once at creation so each
 * bind can reuse them.
 */
package app.addtext;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import mobi.elmerio.selvolix.R;

public final class FontViewHolder
	extends RecyclerView.ViewHolder {

	public static final int viewType = 0;
	public final View selectedMark;
	public final TextView fontLabel;

	public FontViewHolder(
		View view) {
		super(view);
		this.selectedMark = view.findViewById(R.id.selected_mark);
		this.fontLabel = (TextView) view.findViewById(R.id.font_label);
	}
}
