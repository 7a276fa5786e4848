package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import mobi.elmerio.selvolix.view.ATViewPager;

/**
 * Binding with no variables: the dirty flag only records that a rebind is pending, so there is
 * nothing to copy to views.
 */
public final class TabPagerBinding3 extends PagerTabsBindingBase {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags;

    public TabPagerBinding3(Object bindingComponent, View root, RecyclerView animatedRoot, View fixedRoot, TabLayout lTabLayout, ATViewPager lMainPager) {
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
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Marks the binding as needing a first bind, then asks the base class to schedule it.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object userData, int switchValue) {
        // No observed fields exist, so no change notification can dirty this binding.
        return false;
    }

    static {
        VIEW_IDS.put(2131362292, 1);
        VIEW_IDS.put(2131363267, 2);
        VIEW_IDS.put(2131362215, 3);
        VIEW_IDS.put(2131364084, 4);
    }
}
