/*
 * Base for a layout holding a RecyclerView, a divider view, a TabLayout and an ATViewPager. It
 * observes no fields and setVariable accepts no variable, so it only keeps these views for
 * subclasses and callers.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import mobi.elmerio.selvolix.view.ATViewPager;

public abstract class PagerTabsBindingBase extends ViewDataBinding {
    public final RecyclerView list;
    
    public final View divider;
    
    public final TabLayout tabs;
    
    public final ATViewPager pager;
    
    public PagerTabsBindingBase(final Object bindingComponent, final View rootView, final RecyclerView list,
            final View divider, final TabLayout tabs, final ATViewPager pager) {
        // Zero local fields, since nothing here is observed.
        super(bindingComponent, rootView, 0);
        this.list = list;
        this.divider = divider;
        this.tabs = tabs;
        this.pager = pager;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
