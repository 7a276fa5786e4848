/*
 * Abstract binding holding eight icon views, a title text, a separator view and a root layout,
 * each fixed in the constructor. It observes no fields and takes no variables.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentNewGameScoreResultBinding extends ViewDataBinding {

    public final AppCompatImageView primaryIcon;

    public final AppCompatImageView secondaryIcon;

    public final AppCompatImageView thirdIcon;

    public final AppCompatImageView fourthIcon;

    public final AppCompatImageView fifthIcon;

    public final AppCompatImageView sixthIcon;

    public final AppCompatTextView titleText;

    public final AppCompatImageView seventhIcon;

    public final AppCompatImageView eighthIcon;

    public final View separator;

    public final ConstraintLayout rootLayout;

    /**
     * Arguments are stored in the order given, and the concrete subclass decides which mapped view
     * fills each slot. Reordering the parameters here breaks that mapping, and because the eight
     * icons share one type, the mistake still compiles.
     */
    public FragmentNewGameScoreResultBinding(Object bindingComponent, View root, AppCompatImageView primaryIcon, AppCompatImageView secondaryIcon, AppCompatImageView thirdIcon, AppCompatImageView fourthIcon, AppCompatImageView fifthIcon, AppCompatImageView sixthIcon, AppCompatTextView titleText, AppCompatImageView seventhIcon, AppCompatImageView eighthIcon, View separator, ConstraintLayout rootLayout) {
        // Zero observed local fields, so nothing is registered that could reach onFieldChange.
        super(bindingComponent, root, 0);
        this.primaryIcon = primaryIcon;
        this.secondaryIcon = secondaryIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.fifthIcon = fifthIcon;
        this.sixthIcon = sixthIcon;
        this.titleText = titleText;
        this.seventhIcon = seventhIcon;
        this.eighthIcon = eighthIcon;
        this.separator = separator;
        this.rootLayout = rootLayout;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id, telling callers the variable was not applied.
        return false;
    }
}
