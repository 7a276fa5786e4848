/*
 * Holds a Guideline and seven nested bindings, and reserves seven observable local field slots; it
 * accepts no variables.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class GuidelineBindingBase extends ViewDataBinding {

        public static final int DEFAULT_ID;

        public final SevenViewBindingBase actionContainer;

        public final ThreeViewsBindingBase bottomBar;

        public final DividerRowBaseBinding bottomBarContent;

        public final FourViewBinding bottomBarDivider;

        public final Guideline bottomBarGuideline;

        public final ItemStateBinding content;

        public final BaseAvatarItemBinding contentInfo;

        /**
         * This field named root holds a nested binding, not the root View given to the
         * constructor. That view goes only to ViewDataBinding, which is why the parameter is
         * called root2.
         */
        public final AnimatedItemBinding root;

        static {
            // It is assigned in a static block, so the value is read at run time and not inlined
            // as a constant.
            DEFAULT_ID = 0;
        }

        public GuidelineBindingBase(Object b, View root, SevenViewBindingBase actionContainer,
                ItemStateBinding content, BaseAvatarItemBinding contentInfo,
                Guideline bottomBarGuideline, FourViewBinding bottomBarDivider,
                DividerRowBaseBinding bottomBarContent, AnimatedItemBinding root2,
                ThreeViewsBindingBase bottomBar
)  {
            // Seven local field slots for the library's change tracking.
            super(b, root, 7);
        this.actionContainer = actionContainer;
        this.content = content;
        this.contentInfo = contentInfo;
        this.bottomBarGuideline = bottomBarGuideline;
        this.bottomBarDivider = bottomBarDivider;
        this.bottomBarContent = bottomBarContent;
        this.root = root2;
        this.bottomBar = bottomBar;
        }

        @Override
        public boolean setVariable(int variableId, Object variable) {
                return false;
        }
}
