/*
 * Holds typed references to a bottom panel's two constraint containers, its divider, two icons and
 * stretch text label, filled by a generated subclass that maps the inflated layout. It registers
 * zero local observable fields and its setVariable refuses every id, so it only exposes views and
 * binds no data.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.view.StretchTextView;

public abstract class BottomPanelBaseBinding extends ViewDataBinding {
    public final View divider;
    public final AppCompatImageView iconPrimary;
    public final AppCompatImageView iconSecondary;
    public final StretchTextView labelText;
    public final ConstraintLayout leftLayout;
    public final ConstraintLayout rightLayout;

    public BottomPanelBaseBinding(Object obj, View view, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, View view2, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, StretchTextView stretchTextView) {
        super(obj, view, 0);
        this.leftLayout = constraintLayout;
        this.rightLayout = constraintLayout2;
        this.divider = view2;
        this.iconPrimary = appCompatImageView;
        this.iconSecondary = appCompatImageView2;
        this.labelText = stretchTextView;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the runtime that no variable with this id exists in the layout, so
        // every set call has no effect.
        return false;
    }
}
