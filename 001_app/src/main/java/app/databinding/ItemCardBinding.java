/*
 * Base binding for a card layout that exposes its root ConstraintLayout, three images and three
 * text views to subclasses and callers; it takes no layout variables and tracks no observable
 * fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCardBinding extends ViewDataBinding {

    public final AppCompatImageView arrowImage;
    public final AppCompatImageView badgeImage;
    public final AppCompatImageView iconImage;
    public final AppCompatTextView priceText;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;

    /**
     * Parameters arrive in a different order from the field list: layout, icon, title, subtitle,
     * price, then the badge and arrow images. Callers must pass views in exactly this order,
     * because the types alone cannot tell the text views or images apart.
     */
    public ItemCardBinding(Object obj, View view, ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3) {
        super(obj, view, 0);
        this.rootLayout = constraintLayout;
        this.iconImage = appCompatImageView;
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
        this.priceText = appCompatTextView3;
        this.badgeImage = appCompatImageView2;
        this.arrowImage = appCompatImageView3;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
