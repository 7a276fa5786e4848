/*
 * Keeps nine views of a guide card as final fields, from the frame and card down to its icons and
 * texts. inflate builds it from layout fragment_task_gift through the default binding component,
 * and the data binding mapper supplies the concrete subclass. The binding declares no variables
 * and watches no observable fields, so its only job is giving callers typed access to those views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import mobi.elmerio.selvolix.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class CardGuideBinding extends ViewDataBinding {
    public static final int FLAG_NONE = 0;
    public final AppCompatImageView badgeIcon;
    public final FrameLayout frame;
    public final Guideline guideline;
    public final AppCompatTextView subtitleView;
    public final CardView cardView;
    public final AppCompatImageView closeIcon;
    public final AppCompatImageView iconView;
    public final AppCompatImageView rightIcon;
    public final AppCompatTextView titleView;

    /**
     * Argument order differs from field order. The second argument becomes titleView and the third
     * iconView, so callers must pass views in exactly this order.
     */
    public CardGuideBinding(Object obj, View view, FrameLayout frameLayout, AppCompatTextView appCompatTextView, AppCompatImageView appCompatImageView, Guideline guideline2, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatTextView appCompatTextView2, AppCompatImageView appCompatImageView4, CardView cardView2) {
        // No observable local fields.
        super(obj, view, 0);
        this.frame = frameLayout;
        this.titleView = appCompatTextView;
        this.iconView = appCompatImageView;
        this.guideline = guideline2;
        this.closeIcon = appCompatImageView2;
        this.rightIcon = appCompatImageView3;
        this.subtitleView = appCompatTextView2;
        this.badgeIcon = appCompatImageView4;
        this.cardView = cardView2;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since the layout declares no variables.
        return false;
    }

    /** Inflates layout fragment_task_gift, the layout this binding is generated for, with no parent. */
    public static CardGuideBinding inflate(LayoutInflater inflater) {
        // Because attachToParent is false, the caller must add the returned root to a view group.
        // The default component is whatever DataBindingUtil currently holds globally.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_task_gift, null, false, DataBindingUtil.getDefaultComponent());
    }
}
