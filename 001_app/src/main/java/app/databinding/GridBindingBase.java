/*
 * Holds seven view references for a bound layout, one of them a ConstraintLayout, with no
 * observable fields and no variables.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class GridBindingBase extends ViewDataBinding {
        public final View bottomDivider;

        public final View bottomView;

        public final ConstraintLayout headerView;

        public final View leftView;

        public final View layoutDivider;

        public final View rightView;

        public final View topView;

        public GridBindingBase(View root, View topView, View leftView, View rightView,
                View bottomView, View bottomDivider, View layoutDivider,
                ConstraintLayout headerView, Object b)  {
            // The binding component is the last constructor argument but the first argument to
            // ViewDataBinding; root comes first instead.
            super(b, root, 0);
        this.topView = topView;
        this.leftView = leftView;
        this.rightView = rightView;
        this.bottomView = bottomView;
        this.bottomDivider = bottomDivider;
        this.layoutDivider = layoutDivider;
        this.headerView = headerView;
        }

        @Override
        public boolean setVariable(int variableId, Object variable) {
                // Returns false for every id, so no variable is ever accepted.
                return false;
        }
}
