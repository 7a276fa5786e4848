package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.view.CustomProgressView;
import mobi.elmerio.selvolix.view.StretchTextView;

/**
 * Base binding for a header with a progress view and top texts.
 */
public abstract class ProgressPanelBinding extends ViewDataBinding {
    /**
     * Zero, which equals View.VISIBLE.
     */
    public static final int defaultVisibility = 0;
    public final AppCompatImageView icBack;
    public final ConstraintLayout includeBookHeader;
    public final CustomProgressView progress;
    public final AppCompatImageView topIcon;
    public final ConstraintLayout topLayout;
    public final AppCompatTextView topText1;
    public final StretchTextView topText2;
    /**
     * The pay options of the header (ObserverDispatcher kind 20): the add, reward-video and subscribe
     * buttons and the loading texts, the views the subclass maps but has no constructor slot for;
     * ProgressListBinding.create sets them from bindings 3-5 and 11-13.
     */
    public View add;
    public View addByRewardVideo;
    public View subscribe;
    public View loadingLabel;
    public View loadingHint;
    public View retryLabel;

    public ProgressPanelBinding(Object component, View root, AppCompatImageView icBack,
                                   ConstraintLayout includeBookHeader, CustomProgressView progress, AppCompatImageView topIcon, ConstraintLayout topLayout,
                                   AppCompatTextView topText1, StretchTextView topText2) {
        // Zero observable fields are registered.
        super(component, root, 0);
        this.icBack = icBack;
        this.includeBookHeader = includeBookHeader;
        this.progress = progress;
        this.topIcon = topIcon;
        this.topLayout = topLayout;
        this.topText1 = topText1;
        this.topText2 = topText2;
    }

    /** The progress view of the pay options. */
    public CustomProgressView getProgressView() {
        return progress;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
