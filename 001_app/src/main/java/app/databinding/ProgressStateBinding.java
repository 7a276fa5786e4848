/*
 * Abstract base for a loading and status screen. It holds frame and constraint containers, a
 * progress bar, status and text labels, four icons and an included toolbar binding, plus fields
 * for a resource model, a loading flag, a message and a title. Subclasses implement setLoading and
 * setMessage to store and apply those values.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.sticker.CoinPackType;

public abstract class ProgressStateBinding extends ViewDataBinding {

    /**
     * These four hold the last values given to the binding, and setLoading and setMessage are the
     * setters declared here.
     */
    public CoinPackType mResourceModel;
    public boolean mLoading;
    public String mMessage;
    public String mTitle;
    public final FrameLayout root;
    public final ProfileBinding2 toolbarState;
    public final AppCompatImageView iconTwo;
    public final AppCompatImageView iconThree;
    public final AppCompatImageView iconFour;
    public final AppCompatImageView iconOne;
    public final ConstraintLayout contentLayout;
    public final FrameLayout overlay;
    public final ConstraintLayout statusLayout;
    public final AppCompatTextView statusLabel;
    public final ProgressBar progressBar;
    public final AppCompatTextView primaryLabel;
    public final AppCompatTextView secondaryLabel;
    public final AppCompatTextView tertiaryLabel;

    public ProgressStateBinding(Object _bindingComponent, View _root
        , FrameLayout root, ProfileBinding2 toolbarState, AppCompatImageView iconTwo, AppCompatImageView iconThree, AppCompatImageView iconFour, AppCompatImageView iconOne,
        ConstraintLayout contentLayout, FrameLayout overlay, ConstraintLayout statusLayout, AppCompatTextView statusLabel, ProgressBar progressBar, AppCompatTextView primaryLabel, AppCompatTextView secondaryLabel,
        AppCompatTextView tertiaryLabel) {
        // One local field slot is reserved for change tracking.
        super(_bindingComponent, _root, 1);
        this.root = root;
        this.toolbarState = toolbarState;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconOne = iconOne;
        this.contentLayout = contentLayout;
        this.overlay = overlay;
        this.statusLayout = statusLayout;
        this.statusLabel = statusLabel;
        this.progressBar = progressBar;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.tertiaryLabel = tertiaryLabel;
    }

    /**
     * Subclasses decide how the value reaches the views. Nothing here calls it.
     */
    public abstract void setLoading(boolean Loading);

    public abstract void setMessage(String Message);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The generic setter accepts no variable id, so callers must use the typed setters.
        return false;
    }
}
