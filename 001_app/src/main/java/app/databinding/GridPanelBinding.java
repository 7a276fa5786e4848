/*
 * Abstract binding for a bottom tab layout that keeps five plain views and four image views, each
 * reachable under two field names. It binds no variables.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class GridPanelBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final View divider1;
    public final View divider2;
    public final AppCompatImageView icon1;
    public final View divider3;
    public final AppCompatImageView icon2;
    public final View divider4;
    public final AppCompatImageView icon3;
    public final View divider5;
    public final AppCompatImageView icon4;
    /** The bottom tab's names for the same views, in the order the constructor takes them. */
    public final View bottomTabMask;
    public final View homeClick;
    public final AppCompatImageView homeIcon;
    public final View meClick;
    public final AppCompatImageView meIcon;
    public final View photoClick;
    public final AppCompatImageView photoIcon;
    public final View voteClick;
    public final AppCompatImageView voteIcon;

    /**
     * Each view argument is stored twice: divider1 is also bottomTabMask, divider2 is homeClick,
     * icon1 is homeIcon, and so on down to icon4 as voteIcon. Because the fields are final, both
     * names always refer to the same object.
     */
    public GridPanelBinding(Object bindingComponent, View root, ConstraintLayout constraintLayout,
                    View divider1, View divider2, AppCompatImageView icon1, View divider3,
                    AppCompatImageView icon2, View divider4, AppCompatImageView icon3,
                    View divider5, AppCompatImageView icon4) {
        super(bindingComponent, root, 0);
        this.rootLayout = constraintLayout;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.icon1 = icon1;
        this.divider3 = divider3;
        this.icon2 = icon2;
        this.divider4 = divider4;
        this.icon3 = icon3;
        this.divider5 = divider5;
        this.icon4 = icon4;
        // The aliases repeat the constructor order. If a parameter is moved, both assignments for
        // it must move together, or the two names will point at different views.
        this.bottomTabMask = divider1;
        this.homeClick = divider2;
        this.homeIcon = icon1;
        this.meClick = divider3;
        this.meIcon = icon2;
        this.photoClick = divider4;
        this.photoIcon = icon3;
        this.voteClick = divider5;
        this.voteIcon = icon4;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
