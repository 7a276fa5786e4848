/*
 * Base for the main tab screen binding. It holds the background view, the container, two
 * FrameLayouts and the two included bindings, and reserves two observed local fields, one per
 * included binding. setVariable accepts nothing.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class TabMainBindingBase extends ViewDataBinding {
    public static final int NO_INDEX;
    
    public final View bottomBarBackground;
    
    public final RelativeLayout container;
    
    public final ButtonBindingBase tabBottom;
    
    public final FrameLayout frame;
    
    public final FrameLayout frameSecond;
    
    public final ShareLayoutBinding tabTips;
    
    public TabMainBindingBase(final Object bindingComponent, final View rootView,
            final View root, final RelativeLayout container,
            final ButtonBindingBase tabBottom,
            final FrameLayout frame, final FrameLayout frameSecond,
            final ShareLayoutBinding tabTips) {
        // Two local fields, matching the two included bindings a subclass watches.
        super(bindingComponent, rootView, 2);
        // The constructor argument named root is kept as bottomBarBackground.
        this.bottomBarBackground = root;
        this.container = container;
        this.tabBottom = tabBottom;
        this.frame = frame;
        this.frameSecond = frameSecond;
        this.tabTips = tabTips;
    }
    
    static {
        NO_INDEX = 0;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
