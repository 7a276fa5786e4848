/*
 * Binds a tab screen whose root includes two child layouts. A static table names eight view slots,
 * puts the two included layouts in slots 3 and 4, and maps four view ids to slots 2, 5, 6 and 7.
 * The public constructor fills the slots from the view tree, runs the portrait helper on slot 2,
 * then passes the views to the base binding. Pending work is a long bitmask guarded by locking on
 * the instance, and executing or invalidating is forwarded to both child bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ads.ViewHolderBinding;
import mobi.elmerio.selvolix.R;

public final class MainTabLayoutBinding extends ActivityMainTabBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all 64 bits set, so the binding counts as pending until executeBindings first
     * clears it.
     */
    public long mDirtyFlags = -1L;

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(8);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"tab_main_bottom_tab", "tab_main_tips"}, new int[]{3, 4}, new int[]{R.layout.tab_main_bottom_tab, R.layout.tab_main_tips});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.func_portrait, 2);
        sViewsWithIds.put(R.id.tab_called, 5);
        sViewsWithIds.put(R.id.tab_shared, 6);
        sViewsWithIds.put(R.id.guide_main_explore, 7);
    }

    public MainTabLayoutBinding(DataBindingComponent dataBindingComponent, View view) {
        // A call to this(...) must be the first statement, so the portrait step runs inside the
        // argument expression, on the filled array, before the base constructor receives it.
        this(dataBindingComponent, view, bindPortrait(ViewDataBinding.mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds)));
    }

    private MainTabLayoutBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (View) bindings[7], (RelativeLayout) bindings[1], (BaseConstraintBinding) bindings[3],
                (FrameLayout) bindings[5], (FrameLayout) bindings[6], (TabMainTipsBinding) bindings[4]);
        this.container.setTag(null);
        ViewDataBinding bottomTabBinding = this.toolbarItem;
        if (bottomTabBinding != null) {
            setContainedBinding(bottomTabBinding);
        }
        ((RelativeLayout) bindings[0]).setTag(null);
        ViewDataBinding tipsBinding = this.footerItem;
        if (tipsBinding != null) {
            setContainedBinding(tipsBinding);
        }
        setRootTag(view);
        invalidateAll();
    }

    // Binds the portrait view before the base binding is constructed.
    private static Object[] bindPortrait(Object[] bindings) {
        Object portraitView = bindings[2];
        if (portraitView != null) {
            ViewHolderBinding.bind((View) portraitView);
        }
        return bindings;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before the children run, so a change reported while
            // they run sets fresh bits that stay pending.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.toolbarItem);
        executeBindingsOn(this.footerItem);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarItem.hasPendingBindings()) {
            return true;
        }
        return this.footerItem.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the mask with 4 rather than OR-ing into it, so earlier bits 1 and 2 are
            // dropped; both children are invalidated before a rebind is requested.
            this.mDirtyFlags = 4;
        }
        this.toolbarItem.invalidateAll();
        this.footerItem.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean dirty = false;
        // For local field 0, markFirstFieldDirty sets bit 1; for local field 1, bit 2 is set; both
        // only when fieldId is 0, and other fields return false. After invalidateAll leaves 4, a
        // field 1 change gives 6.
        switch (localFieldId) {
            case 0:
                TabMainTipsBinding tipsBinding = (TabMainTipsBinding) object;
                return this.markFirstFieldDirty(fieldId);
            case 1:
                BaseConstraintBinding bottomTabBinding = (BaseConstraintBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2;
                        dirty = true;
                    }
                }
                return dirty;
            default:
                return false;
        }
    }

    public final boolean markFirstFieldDirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }
}
