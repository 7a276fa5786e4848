/*
 * A plain row holder whose only state is a mutable selected flag, kept per holder.
 */
package mobi.elmerio.selvolix.photoeditor.privario.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PrivaRioViewHolder2 extends RecyclerView.ViewHolder {

    public static final int DEFAULT_VIEW_TYPE = 0;
    public boolean selected;

    public PrivaRioViewHolder2(View itemView) {
        super(itemView);
    }
}
