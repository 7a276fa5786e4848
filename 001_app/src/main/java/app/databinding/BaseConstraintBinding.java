/*
 * Holds the views of a bottom tab bar for a data binding with no variables. The constructor takes
 * nineteen views after the component and root. It stores each one in a positional field, and it
 * stores the last sixteen a second time under tab-bar names, so for example viewMid and bottomRoot
 * hold the same ConstraintLayout. This class only rejects variables. The binding lifecycle methods
 * that the base class leaves abstract are left to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the main bottom tab bar (tab_main_bottom_tab): the views its layout names.
 */
public abstract class BaseConstraintBinding extends ViewDataBinding {

    /**
     * viewBot, viewButton and viewLayout have no tab-bar alias. Aliasing starts at viewMid.
     */
    public final View viewBot;
    public final View viewButton;
    public final View viewLayout;
    public final ConstraintLayout viewMid;
    public final View viewOne;
    public final View viewTextBig;
    public final View viewTextBot;
    public final View viewTextBtn;
    public final View viewTextContent;
    public final View viewTextMid;
    public final View viewTextSmall;
    public final View viewTextTitle;
    public final View viewTop;
    public final View viewTwo;
    public final View viewIconBot;
    public final View viewIconCntr;
    public final View viewIconMid;
    public final View viewIconTop;
    public final View viewEdgeStart;
    /** The bottom tab's names for the same views, in the order the constructor takes them. */
    public final ConstraintLayout bottomRoot;
    /**
     * These take constructor arguments in order: viewOne becomes dividerExploreVote, viewTextBig
     * becomes dividerHomeExplore, and so on, ending with viewEdgeStart as voteSelected.
     */
    public final View dividerExploreVote;
    public final View dividerHomeExplore;
    public final View dividerVoteMe;
    public final View exploreClick;
    public final View exploreIcon;
    public final View exploreSelected;
    public final View homeClick;
    public final View homeIcon;
    public final View homeSelected;
    public final View meClick;
    public final View meIcon;
    public final View meSelected;
    public final View voteClick;
    public final View voteIcon;
    public final View voteSelected;

    public BaseConstraintBinding(Object bindingComponent, View root, View viewBot, View viewButton, View viewLayout, ConstraintLayout viewMid, View viewOne, View viewTextBig, View viewTextBot, View viewTextBtn, View viewTextContent, View viewTextMid, View viewTextSmall, View viewTextTitle, View viewTop, View viewTwo, View viewIconBot, View viewIconCntr, View viewIconMid, View viewIconTop, View viewEdgeStart) {
        // The 0 tells the base class there are no observable fields, so it creates no field
        // listeners.
        super(bindingComponent, root, 0);
        this.viewBot = viewBot;
        this.viewButton = viewButton;
        this.viewLayout = viewLayout;
        this.viewMid = viewMid;
        this.viewOne = viewOne;
        this.viewTextBig = viewTextBig;
        this.viewTextBot = viewTextBot;
        this.viewTextBtn = viewTextBtn;
        this.viewTextContent = viewTextContent;
        this.viewTextMid = viewTextMid;
        this.viewTextSmall = viewTextSmall;
        this.viewTextTitle = viewTextTitle;
        this.viewTop = viewTop;
        this.viewTwo = viewTwo;
        this.viewIconBot = viewIconBot;
        this.viewIconCntr = viewIconCntr;
        this.viewIconMid = viewIconMid;
        this.viewIconTop = viewIconTop;
        this.viewEdgeStart = viewEdgeStart;
        // Each alias gets the same object as a positional field. If one assignment changes without
        // the other, the two names point at different views.
        this.bottomRoot = viewMid;
        this.dividerExploreVote = viewOne;
        this.dividerHomeExplore = viewTextBig;
        this.dividerVoteMe = viewTextBot;
        this.exploreClick = viewTextBtn;
        this.exploreIcon = viewTextContent;
        this.exploreSelected = viewTextMid;
        this.homeClick = viewTextSmall;
        this.homeIcon = viewTextTitle;
        this.homeSelected = viewTop;
        this.meClick = viewTwo;
        this.meIcon = viewIconBot;
        this.meSelected = viewIconCntr;
        this.voteClick = viewIconMid;
        this.voteIcon = viewIconTop;
        this.voteSelected = viewEdgeStart;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the data binding runtime that no variable id is recognised, so
        // setVariable has no effect for any id.
        return false;
    }
}
