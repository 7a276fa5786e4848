/*
 * Holds the views of a bound layout, two nested panel bindings and a ViewStubProxy, and publishes
 * nine of them a second time under other names. Each alias is assigned from the same constructor
 * argument as its twin, so both names refer to the same object. footerView and stub have no alias.
 * No observable fields or variables are supported.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

public abstract class ContentBindingBase extends ViewDataBinding {
        public final ConstraintLayout contentLayout;

        public final ConstraintLayout contentRow;

        public final ConstraintLayout footerView;

        public final AppCompatTextView headerView;

        public final TextView infoText;

        public final TextView infoTimeText;

        public final View lineView;

        public final AppCompatImageView memberLevel;

        /**
         * Wraps a ViewStub whose layout can be inflated later through the proxy, so the view it
         * stands for may not exist yet.
         */
        public final ViewStubProxy stub;

        public final ViewBindingCoinPanel uListLeft;

        public final ViewBindingCoinPanel uListRight;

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

        public ContentBindingBase(Object b, View root, ConstraintLayout contentRow,
                ConstraintLayout contentLayout, ConstraintLayout footerView,
                AppCompatTextView headerView, TextView infoText, TextView infoTimeText,
                View lineView, AppCompatImageView memberLevel,
                ViewStubProxy stub, ViewBindingCoinPanel uListLeft,
                ViewBindingCoinPanel uListRight
)  {
            // Zero local fields means the library attaches no observable listeners to this
            // binding.
            super(b, root, 0);
        this.contentLayout = contentLayout;
        this.contentRow = contentRow;
        this.footerView = footerView;
        this.headerView = headerView;
        this.infoText = infoText;
        this.infoTimeText = infoTimeText;
        this.lineView = lineView;
        this.memberLevel = memberLevel;
        this.stub = stub;
        this.uListLeft = uListLeft;
        this.uListRight = uListRight;
        // Parameter order differs from field order: contentRow arrives before contentLayout, so
        // recommendTipPhoto pairs with contentRow and recommendTipSticker with contentLayout.
        this.recommendTipPhoto = contentRow;
        this.recommendTipSticker = contentLayout;
        this.tvChallengeState = headerView;
        this.tvTipPhoto = infoText;
        this.tvTipSticker = infoTimeText;
        this.viewChallengeState = lineView;
        this.viewNotifyBottomArrow = memberLevel;
        // The nested panel bindings are shared by reference, not copied, so state changed through
        // one name shows through the other.
        this.viewSourceTipPhoto = uListLeft;
        this.viewSourceTipSticker = uListRight;
        }

        @Override
        public boolean setVariable(int variableId, Object variable) {
                // Returns false for every id, so no variable can be set on this binding.
                return false;
        }
}
