/*
 * Holds seven view references for a bound layout and exposes four of them again under a second set
 * of names, so callers using either name reach the same View object. It declares no observable
 * fields and takes no variables.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBindingBase extends ViewDataBinding {
        public final View contentView;

        public final View footerView;

        public final View headerView;

        public final ConstraintLayout layoutRoot;

        public final View rootView;

        public final View rowCenter;

        public final View rowFooter;
        /** The bottom tab's names for the root and its three tab icons. */
        public final ConstraintLayout bottomRoot;
        public final View homeIcon;
        public final View meIcon;
        public final View proIcon;

        public ButtonBindingBase(View root, View contentView, View footerView, View headerView,
                View rowCenter, View rowFooter, View rootView, ConstraintLayout layoutRoot, Object b
        )  {
            // Zero local fields means the library tracks no observables here; b is passed first to
            // the superclass although this constructor takes it last.
            super(b, root, 0);
        this.contentView = contentView;
        this.footerView = footerView;
        this.headerView = headerView;
        this.layoutRoot = layoutRoot;
        this.rootView = rootView;
        this.rowCenter = rowCenter;
        this.rowFooter = rowFooter;
        // The aliases copy references, not views: bottomRoot is layoutRoot, homeIcon is
        // contentView, meIcon is headerView and proIcon is rowFooter.
        this.bottomRoot = layoutRoot;
        this.homeIcon = contentView;
        this.meIcon = headerView;
        this.proIcon = rowFooter;
        }

        @Override
        public boolean setVariable(int variableId, Object variable) {
                return false;
        }
}
