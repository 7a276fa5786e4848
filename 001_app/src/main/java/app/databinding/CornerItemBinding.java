/*
 * Abstract binding holding five views of a corner item: a background view, a container, a rounded
 * image and two icons. Each is assigned once in the constructor in parameter order, and the
 * binding has no variables or observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.view.RoundCornerImageView;

public abstract class CornerItemBinding extends ViewDataBinding {
    public static final int VISIBLE_NONE = 0;
    public final View background;
    public final ConstraintLayout container;
    public final RoundCornerImageView cornerImage;
    public final AppCompatImageView primaryIcon;
    public final AppCompatImageView secondaryIcon;

    /**
     * view2 is the background view, not the root; the root goes to the base class.
     */
    public CornerItemBinding(Object obj, View view, View view2, ConstraintLayout constraintLayout, RoundCornerImageView roundCornerImageView, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2) {
        super(obj, view, 0);
        this.background = view2;
        this.container = constraintLayout;
        this.cornerImage = roundCornerImageView;
        this.primaryIcon = appCompatImageView;
        this.secondaryIcon = appCompatImageView2;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is refused.
        return false;
    }
}
