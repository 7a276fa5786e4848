/*
 * Abstract base binding that holds six included child bindings and a guideline as final fields,
 * set once by the constructor for subclasses to use. It declares no binding variables, so
 * setVariable rejects every ID.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class GuidanceBaseBinding extends ViewDataBinding {
    public static final int includesCount = 0;

    public final DialogBase coinInclude;
    public final HeaderBinding profileInclude;
    public final RoundRowBinding editInclude;
    public final Guideline guideline;
    public final DividerBinding photoInclude;
    public final AnimatedItemBinding voteInclude;
    public final ToolbarBinding missionInclude;

    public GuidanceBaseBinding(Object bindingComponent, View root, DialogBase dialogHomeCoin, HeaderBinding functionTabGuidanceProfile, RoundRowBinding functionTabGuidanceEditShare, Guideline guideline, DividerBinding functionTabGuidancePhoto, AnimatedItemBinding functionTabGuidanceVote, ToolbarBinding functionTabGuidanceMission) {
        // Six observed local field slots are reserved in the superclass for change tracking.
        super(bindingComponent, root, 6);
        // Parameters keep their include names while the fields use shorter ones; for example,
        // functionTabGuidancePhoto becomes photoInclude.
        this.coinInclude = dialogHomeCoin;
        this.profileInclude = functionTabGuidanceProfile;
        this.editInclude = functionTabGuidanceEditShare;
        this.guideline = guideline;
        this.photoInclude = functionTabGuidancePhoto;
        this.voteInclude = functionTabGuidanceVote;
        this.missionInclude = functionTabGuidanceMission;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
