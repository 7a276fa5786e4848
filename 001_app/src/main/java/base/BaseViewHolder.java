package base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Base of the app's list item holders (PrivaRioItemHolder): a RecyclerView holder of one item view. */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
