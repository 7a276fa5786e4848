/*
 * Holds a root FrameLayout and six nested bindings for layouts placed inside it, with room for six
 * observable local fields and no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBindingBase extends ViewDataBinding {

        /**
         * It is set in a static block, so it is not a compile-time constant, and readers get its
         * value at run time rather than inlined.
         */
        public static final int DEFAULT_ID;

        public final ThreeViewBaseBinding actionSend;

        public final ThreeTextListBindingBase actionSingle;

        public final ButtonGroupBaseBinding bar;

        public final FrameLayout container;

        public final CardProgressBinding contentView;

        public final PairTextBinding frame;

        public final ThreeSlotBinding titleView;

        static {
            DEFAULT_ID = 0;
        }

        public FrameBindingBase(Object b, View root, FrameLayout container,
                PairTextBinding frame, ThreeSlotBinding titleView,
                ThreeViewBaseBinding actionSend, ButtonGroupBaseBinding bar,
                ThreeTextListBindingBase actionSingle, CardProgressBinding contentView
)  {
            // Reserves six local field slots for the library's change tracking.
            super(b, root, 6);
        this.container = container;
        this.frame = frame;
        this.titleView = titleView;
        this.actionSend = actionSend;
        this.bar = bar;
        this.actionSingle = actionSingle;
        this.contentView = contentView;
        }

        @Override
        public boolean setVariable(int variableId, Object variable) {
                return false;
        }
}
