/*
 * Wraps a list row view and keeps the whole row as contentView for binding code.
 */
package mobi.elmerio.selvolix.photoeditor.privario.list;

import android.view.View;

import base.BaseViewHolder;

public final class PrivaRioItemHolder extends BaseViewHolder {

    public final View contentView;
    public static final int VIEW_TYPE_ITEM;

    static {
        VIEW_TYPE_ITEM = 0;
    }

    public PrivaRioItemHolder(View top) {
        super(top);
        this.contentView = top;
    }
}
