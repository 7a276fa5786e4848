/*
 * Binds the diy element container layout, which carries no data variables. create maps the
 * inflated tree into five slots and passes the recycler view, plain view, tab layout and pager to
 * the base constructor. It then tags the root and schedules the first pass; after that the dirty
 * flags only record whether a rebind is pending.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import mobi.elmerio.selvolix.view.ATViewPager;

public final class DiyElementContainerBinding extends PagerTabsBindingBase {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags;

    public DiyElementContainerBinding(Object bindingComponent, View root, RecyclerView animatedRoot, View fixedRoot, TabLayout lTabLayout, ATViewPager lMainPager) {
        super(bindingComponent, root, animatedRoot, fixedRoot, lTabLayout, lMainPager);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll and executeBindings use for their
            // writes.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object userData, int switchValue) {
        return false;
    }

    static {
        // VIEW_IDS is already built here, because its field initializer comes earlier in the text
        // and static initializers run in that order.
        VIEW_IDS.put(2131362292, 1);
        VIEW_IDS.put(2131363267, 2);
        VIEW_IDS.put(2131362215, 3);
        VIEW_IDS.put(2131364084, 4);
    }

    /**
     * Builds the binding for layout diy_element_container over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static DiyElementContainerBinding create(DataBindingComponent component, View view) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, DiyElementContainerBinding.VIEW_IDS);
          RecyclerView recycler3 = (RecyclerView) bindings[3];
          View view1 = (View) bindings[1];
          TabLayout tabs2 = (TabLayout) bindings[2];
          ATViewPager pager4 = (ATViewPager) bindings[4];
          // Arguments go in the order recycler, view, tabs, pager, taken from slots 3, 1, 2 and 4.
          DiyElementContainerBinding binding = new DiyElementContainerBinding(component, view, recycler3, view1, tabs2, pager4);
          // -1 keeps every bit dirty until invalidateAll sets the value to 1.
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
    }
}
