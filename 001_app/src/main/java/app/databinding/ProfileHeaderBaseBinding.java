/*
 * Holds a profile header's close button, root ConstraintLayout and two text views for a generated
 * subclass to supply, with no observed fields and no layout variables.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileHeaderBaseBinding extends ViewDataBinding {
    public final AppCompatTextView actionText;
    public final AppCompatImageView closeButton;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView subtitleText;

    /**
     * The arguments run close button, layout, subtitle, then action text, and subclasses must pass
     * the mapped views in exactly this order.
     */
    public ProfileHeaderBaseBinding(Object obj, View view, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(obj, view, 0);
        this.closeButton = appCompatImageView;
        this.rootLayout = constraintLayout;
        this.subtitleText = appCompatTextView;
        this.actionText = appCompatTextView2;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
