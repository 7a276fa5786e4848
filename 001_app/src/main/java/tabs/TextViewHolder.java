/*
 * A RecyclerView holder whose whole item view is a single TextView, kept in a field so binding
 * needs no lookup.
 */
package tabs;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_VIEW_TYPE = 0;
    public final TextView textView;

    public TextViewHolder(TextView view) {
        super(view);
        this.textView = view;
    }
}
