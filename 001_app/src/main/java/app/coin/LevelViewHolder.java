/*
 * Holds the title, caption and icon views of one level item. They are looked up by ID once, when
 * the holder is built, so later binding reuses them; the caption comes from the week_order view.
 */
package app.coin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import mobi.elmerio.selvolix.R;

public final class LevelViewHolder extends RecyclerView.ViewHolder {
    public final ImageView iconView;
    public final TextView subtitleView;
    public final TextView titleView;

    public LevelViewHolder(View view) {
        super(view);
        this.titleView = (TextView) view.findViewById(R.id.title);
        this.subtitleView = (TextView) view.findViewById(R.id.week_order);
        this.iconView = (ImageView) view.findViewById(R.id.icon);
    }
}
