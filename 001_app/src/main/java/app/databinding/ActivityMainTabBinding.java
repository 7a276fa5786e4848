/*
 * Declares typed handles to the main tab activity layout's divider, container, two frames and two
 * included bindings, and a static inflate entry that builds the concrete binding through the data
 * binding runtime. A subclass supplies the views; this class only stores them and accepts no
 * layout variables.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import mobi.elmerio.selvolix.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityMainTabBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final View dividerView;
    public final RelativeLayout container;
    public final TabMainTipsBinding footerItem;
    public final FrameLayout leftFrame;
    public final FrameLayout rightFrame;
    public final BaseConstraintBinding toolbarItem;

    public ActivityMainTabBinding(Object obj, View view, View view2, RelativeLayout relativeLayout, BaseConstraintBinding baseConstraintBinding, FrameLayout frameLayout, FrameLayout frameLayout2, TabMainTipsBinding profileCardBinding2) {
        // The 2 tells the runtime how many local fields a subclass may register for change
        // tracking, so any local field ids used must stay below it.
        super(obj, view, 2);
        // The parameter order differs from the field order: the toolbar binding comes before the
        // two frames, and the footer binding comes last.
        this.dividerView = view2;
        this.container = relativeLayout;
        this.toolbarItem = baseConstraintBinding;
        this.leftFrame = frameLayout;
        this.rightFrame = frameLayout2;
        this.footerItem = profileCardBinding2;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /** Inflates layout activity_main_tab, the layout this binding is generated for, with no parent. */
    public static ActivityMainTabBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main_tab, null, false, DataBindingUtil.getDefaultComponent());
    }
}
