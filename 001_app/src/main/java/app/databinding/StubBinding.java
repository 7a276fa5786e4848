/*
 * Stores fifteen constructor views under generic field names, and nine of them a second time under
 * the tips layout's names, so either name reaches the same object. For example, the first
 * ConstraintLayout becomes both contentLayout and recommendTipPhoto. The binding also holds a
 * ViewStubProxy and two ViewBindingCoinPanel child bindings, and it watches no observable fields
 * and binds no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

public abstract class StubBinding extends ViewDataBinding {
    public final AppCompatTextView titleText;
    public final View topDivider;
    public final ConstraintLayout headerLayout;
    public final TextView valueText;
    public final ViewBindingCoinPanel leftButton;
    public final TextView labelText;
    public final ConstraintLayout footerLayout;
    public final View spacerView;
    public final ViewBindingCoinPanel rightButton;
    public final View dividerView;
    /**
     * The stubbed view exists only after the proxy reports it is inflated.
     */
    public final ViewStubProxy stubHolder;
    public final View midDivider;
    public final ConstraintLayout contentLayout;
    public final AppCompatImageView iconView;
    public final View bottomDivider;
    /** The tips layout's names for the same views, in the order the constructor takes them. */
    public final ConstraintLayout recommendTipPhoto;
    public final ConstraintLayout recommendTipSticker;
    public final AppCompatTextView tvChallengeState;
    public final TextView tvTipPhoto;
    public final TextView tvTipSticker;
    public final View viewChallengeState;
    public final AppCompatImageView viewNotifyBottomArrow;
    public final ViewBindingCoinPanel viewSourceTipPhoto;
    public final ViewBindingCoinPanel viewSourceTipSticker;

    /**
     * Parameter order, not name, decides the field. The fourth to sixth views are the content,
     * header and footer layouts, and the thirteenth and fourteenth are the left and right coin
     * panels.
     */
    public StubBinding(Object obj, View view,
                          View view2,
                          View view3,
                          View view4,
                          ConstraintLayout constraintLayout,
                          ConstraintLayout constraintLayout2,
                          ConstraintLayout constraintLayout3,
                          AppCompatTextView appCompatTextView,
                          TextView textView,
                          TextView textView2,
                          View view5,
                          AppCompatImageView appCompatImageView,
                          ViewStubProxy viewStubProxy,
                          ViewBindingCoinPanel viewBindingCoinPanel,
                          ViewBindingCoinPanel viewBindingCoinPanel2,
                          View view6
                         ) {
        // No observable fields to track.
        super(obj, view, 0);
        this.topDivider = view2;
        this.midDivider = view3;
        this.bottomDivider = view4;
        this.contentLayout = constraintLayout;
        this.headerLayout = constraintLayout2;
        this.footerLayout = constraintLayout3;
        this.titleText = appCompatTextView;
        this.labelText = textView;
        this.valueText = textView2;
        this.dividerView = view5;
        this.iconView = appCompatImageView;
        this.stubHolder = viewStubProxy;
        this.leftButton = viewBindingCoinPanel;
        this.rightButton = viewBindingCoinPanel2;
        this.spacerView = view6;
        // These second names point at the same objects as the generic fields. footerLayout, the
        // three dividers, spacerView and stubHolder have no second name.
        this.recommendTipPhoto = constraintLayout;
        this.recommendTipSticker = constraintLayout2;
        this.tvChallengeState = appCompatTextView;
        this.tvTipPhoto = textView;
        this.tvTipSticker = textView2;
        this.viewChallengeState = view5;
        this.viewNotifyBottomArrow = appCompatImageView;
        this.viewSourceTipPhoto = viewBindingCoinPanel;
        this.viewSourceTipSticker = viewBindingCoinPanel2;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected.
        return false;
    }
}
