/*
 * Binds the main tab screen: a RelativeLayout root with two frame containers, a fab view, one
 * view-binding include and two data-binding includes. The two data-binding includes are attached
 * as children. Invalidate, execute and pending checks are each forwarded to both children after
 * this binding handles its own dirty flags. Changes to the two observed local fields only set
 * dirty bits, because executeBindings binds no expressions of its own.
 */
package app.databinding;

import mobi.elmerio.selvolix.R;

import mobi.elmerio.selvolix.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ads.ViewHolderBinding;

public final class MainTabBinding extends RelativeFrameBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        // Uses eight slots. Both data-binding includes sit inside the root (slot 0) at slots 3 and
        // 4, listed in the same order as their layouts.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"app_style_tab_main_bottom_tab", "app_style_tab_main_tips"},
            new int[] {3, 4},
            new int[] {R.layout.app_style_tab_main_bottom_tab, R.layout.app_style_tab_main_tips});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_view, 2);
        sViewsWithIds.put(R.id.flContainerA, 5);
        sViewsWithIds.put(R.id.flContainerB, 6);
        sViewsWithIds.put(R.id.fab, 7);
    }


    public MainTabBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private MainTabBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 7 (fab) is passed as a plain View, slot 1 as a RelativeLayout, slots 5 and 6 as the
        // two FrameLayouts, and slots 3 and 4 as the two included bindings.
        super(component, view, (View) bindings[7], (RelativeLayout) bindings[1],
                (CardItemBindingBase) bindings[3], (FrameLayout) bindings[5], (FrameLayout) bindings[6],
                (ContentBindingBase) bindings[4]);
        // The view at index 2 is a plain view-binding include.
        if (bindings[2] != null) {
            ViewHolderBinding.bind((View) bindings[2]);
        }
        this.mDirtyFlags = -1L;
        // Clears the binding tags the layout placed on these views, so they are not read as
        // binding markers later.
        this.container.setTag(null);
        ViewDataBinding bottomTab = this.bannerView;
        if (bottomTab != null) {
            // Makes this binding the include's container, so the include's rebind requests go
            // through this binding.
            setContainedBinding(bottomTab);
        }
        ((RelativeLayout) bindings[0]).setTag(null);
        ViewDataBinding tips = this.footerView;
        if (tips != null) {
            setContainedBinding(tips);
        }
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Bit 0x1 tracks local field 0 and bit 0x2 tracks local field 1. Each is set only when the
        // whole object changes (BR._all), while 0x4, set by invalidateAll, means a full rebind.
        switch (localFieldId) {
            case 0 :
                return setTipsDirty(fieldId);
            case 1 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    public final boolean setTipsDirty(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
        executeBindingsOn(this.bannerView);
        executeBindingsOn(this.footerView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here, so both includes must be non-null
        // when this runs.
        if (bannerView.hasPendingBindings()) {
            return true;
        }
        if (footerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        bannerView.invalidateAll();
        footerView.invalidateAll();
        requestRebind();
    }
}
