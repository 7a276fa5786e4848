/*
 * Base binding for an entry row that holds two icons, a title, a divider, a frame container and a
 * nested text pair binding, plus slots for a color model and two observable booleans. The views
 * are final and set once by the constructor. The model and the two flags are plain mutable fields
 * that a subclass reads when it registers change listeners.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.coin.ClothesColorModel;
import mobi.elmerio.selvolix.view.StretchTextView;

public abstract class CoinEntryBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final View divider;
    public final TextPairBinding diamondEntry;
    public final FrameLayout container;
    public final AppCompatImageView iconLeft;
    public final AppCompatImageView iconRight;
    /**
     * This field is not assigned here, so it stays null until a caller or subclass sets it, and
     * readers must handle null.
     */
    public ClothesColorModel viewModel;
    public final StretchTextView titleText;
    public ObservableBoolean isExpanded;
    public ObservableBoolean isSelected;

    public CoinEntryBaseBinding(Object obj, View view, View view2, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, TextPairBinding textPairBinding, FrameLayout frameLayout, StretchTextView stretchTextView) {
        // The 6 is the count of local observable fields the subclass may watch, matching the local
        // ids 0 to 5 dispatched in FragmentDiamondMainTitleBarBinding.n.
        super(obj, view, 6);
        this.divider = view2;
        this.iconLeft = appCompatImageView;
        this.iconRight = appCompatImageView2;
        this.diamondEntry = textPairBinding;
        this.container = frameLayout;
        this.titleText = stretchTextView;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
