/*
 * Holds six included child bindings and one guideline for a panel of guidance layouts, assigned
 * once in the constructor; it accepts no variables.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class IncludedPanelsBindingBase extends ViewDataBinding {
    public static final int NO_ID;
    public final SingleTextBinding editShareLayout;
    public final AnimatedItemBinding exploreLayout;
    public final CardOverlayBinding coinInitLayout;
    public final ViewsBaseBinding voteLayout;
    public final Guideline guideline;
    public final CoinsVideoBaseBinding profileLayout;
    public final ActionBarBinding missionLayout;

    static {
        // NO_ID is the constant 0.
        NO_ID = 0;
    }

    public IncludedPanelsBindingBase(Object bindingComponent, View root, CardOverlayBinding coinInitLayout, ActionBarBinding missionLayout, CoinsVideoBaseBinding profileLayout, Guideline guideline, SingleTextBinding editShare, AnimatedItemBinding explore, ViewsBaseBinding vote) {
        // Reserves six local field slots for observing changes, equal to the number of child
        // bindings held here.
        super(bindingComponent, root, 6);
        this.coinInitLayout = coinInitLayout;
        this.missionLayout = missionLayout;
        this.profileLayout = profileLayout;
        this.guideline = guideline;
        // The constructor parameters editShare, explore and vote land in the fields with the
        // Layout suffix.
        this.editShareLayout = editShare;
        this.exploreLayout = explore;
        this.voteLayout = vote;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused.
        return false;
    }
}
