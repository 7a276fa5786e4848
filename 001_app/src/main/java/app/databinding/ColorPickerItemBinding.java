/*
 * Binds a layout whose root FrameLayout holds a MultiColorView (color_view) and a name view, and
 * hands the MultiColorView to the MultiColorBinding parent. The layout has no variables and no
 * observed fields, so the dirty flag only records whether a rebind is pending. invalidateAll sets
 * the flag and schedules a rebind, and executeBindings clears it.
 */
package app.databinding;

import mobi.elmerio.selvolix.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.avatar.view.MultiColorView;

public final class ColorPickerItemBinding extends MultiColorBinding {

    /**
     * Maps view ids that carry no binding tag to their slot in the mapped array: color_view goes
     * to slot 1 and name to slot 2, and slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;
    public final FrameLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.color_view, 1);
        sViewsWithIds.put(R.id.name, 2);
    }

    public ColorPickerItemBinding(DataBindingComponent component, View view) {
        // Maps three slots and passes null because the layout includes no other layouts.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private ColorPickerItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (MultiColorView) bindings[1]);
        // All bits stay set until invalidateAll below replaces them with the single full-rebind
        // bit.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
