/*
 * Exposes the image, text and container views of a profile-style layout to a concrete subclass,
 * which passes them in through the constructor. The static inflate method inflates the fixed
 * layout under an optional parent and returns the binding the library creates for it, typed as
 * this base class. No layout variables exist, so setVariable rejects every id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import mobi.elmerio.selvolix.R;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseProfileBinding extends ViewDataBinding {
    public static final int DEFAULT_VIEW_INDEX = 0;
    public final AppCompatImageView avatarImage;
    public final ConstraintLayout headerLayout;
    public final AppCompatImageView badgeImage;
    public final ConstraintLayout bodyLayout;
    public final ConstraintLayout footerLayout;
    public final AppCompatTextView levelText;
    public final AppCompatTextView nameText;
    public final ConstraintLayout actionLayout;
    public final AppCompatTextView rankText;
    public final AppCompatTextView statusText;

    /**
     * Argument order is avatar, header, badge, body, name, level, rank, footer, status, action.
     * Image views, text views and layouts are interleaved, so a caller must match this order
     * rather than the field order.
     */
    public BaseProfileBinding(Object obj, View view, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView2, ConstraintLayout constraintLayout2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, ConstraintLayout constraintLayout3, AppCompatTextView appCompatTextView4, ConstraintLayout constraintLayout4) {
        super(obj, view, 0);
        this.avatarImage = appCompatImageView;
        this.headerLayout = constraintLayout;
        this.badgeImage = appCompatImageView2;
        this.bodyLayout = constraintLayout2;
        this.nameText = appCompatTextView;
        this.levelText = appCompatTextView2;
        this.rankText = appCompatTextView3;
        this.footerLayout = constraintLayout3;
        this.statusText = appCompatTextView4;
        this.actionLayout = constraintLayout4;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /** Inflates layout fragment_purchase_avatar, the layout this binding is generated for. */
    public static BaseProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the new view is added to root; when it is false, root only
        // supplies layout params and may be null.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_purchase_avatar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
