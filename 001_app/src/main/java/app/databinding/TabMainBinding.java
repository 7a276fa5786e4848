/*
 * Binds a RelativeLayout screen that includes a bottom tab layout and a tips layout, plus two
 * FrameLayouts, a container and a background view. It holds no data of its own: every binding
 * method updates dirtyFlags and then forwards to both included bindings, so a pass here also runs
 * theirs. Changes the included bindings report arrive as local field 1 (tabBottom, bit 0x2) and
 * local field 0 (tabTips, bit 0x1). invalidateAll sets bit 0x4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import app.ads.ViewHolderBinding;

public final class TabMainBinding extends TabMainBindingBase {
    
    public TabMainBinding(final DataBindingComponent dataBindingComponent, final View rootView) {
        // Eight slots: 0 is the root, 1 the container, 3 and 4 the two included layouts from
        // INCLUDES, and 2, 5, 6 and 7 the views keyed in VIEW_IDS.
        this(dataBindingComponent, rootView, mapBindings(dataBindingComponent, rootView, 8, TabMainBinding.INCLUDES,
                TabMainBinding.VIEW_IDS));
    }

    private TabMainBinding(final DataBindingComponent dataBindingComponent, final View rootView, Object[] mapBindings) {
        super(dataBindingComponent, rootView, (View) mapBindings[7],
                (RelativeLayout) mapBindings[1], (ButtonBindingBase) mapBindings[3],
                (FrameLayout) mapBindings[5], (FrameLayout) mapBindings[6],
                (ShareLayoutBinding) mapBindings[4]);
        // Slot 2 is optional; when present, its view goes to ViewHolderBinding.bind, and the
        // returned value is not kept.
        if (mapBindings[2] != null) {
            ViewHolderBinding.bind((View) mapBindings[2]);
        }
        this.dirtyFlags = -1L;
        this.container.setTag((Object) null);
        // Both included bindings are registered as contained, so their changes reach
        // onFieldChange.
        if (this.tabBottom != null) {
            setContainedBinding(this.tabBottom);
        }
        ((RelativeLayout) mapBindings[0]).setTag((Object) null);
        if (this.tabTips != null) {
            setContainedBinding(this.tabTips);
        }
        this.setRootTag(rootView);
        // invalidateAll sets the flags to 4 and also invalidates both included bindings before
        // queuing a pass.
        this.invalidateAll();
    }
    
    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;
    
    static {
        (INCLUDES = new IncludedLayouts(8)).setIncludes(0, new String[] { "function_tab_main_bottom_tab", "function_tab_main_tips" }, new int[] { 3, 4 }, new int[] { 2131558852, 2131558853 });
        VIEW_IDS = new SparseIntArray();
        TabMainBinding.VIEW_IDS.put(2131364031, 2);
        TabMainBinding.VIEW_IDS.put(2131362418, 5);
        TabMainBinding.VIEW_IDS.put(2131362420, 6);
        TabMainBinding.VIEW_IDS.put(2131361903, 7);
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // The tab bottom binding runs before the tips binding.
        executeBindingsOn(this.tabBottom);
        executeBindingsOn(this.tabTips);
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending here.
        if (this.tabBottom.hasPendingBindings()) {
            return true;
        }
        if (this.tabTips.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.tabBottom.invalidateAll();
        this.tabTips.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Each handled case sets its bit only for field id 0 and reports true; other ids and other
        // local fields return false.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 1: {
                final ButtonBindingBase changedBinding = (ButtonBindingBase) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            case 0: {
                final ShareLayoutBinding changedBinding = (ShareLayoutBinding) object;
                return this.onChangeTabTips(fieldId);
            }
        }
    }
    
    /**
     * Sets bit 0x1 for field id 0 of the tips binding and returns true inside the lock.
     */
    public final boolean onChangeTabTips(final int fieldId) {
        switch (fieldId) {
            default: {
                return false;
            }
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                    return true;
                }
            }
        }
    }
}
