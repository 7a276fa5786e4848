/*
 * Binds a layout whose root FrameLayout holds a ColorPickerView and which declares no layout
 * variables, so the only binding work is tracking one dirty flag. The public constructor maps the
 * inflated views into a three-slot array and hands slot 1 to the superclass as the picker. After
 * that, invalidateAll, executeBindings and hasPendingBindings share mDirtyFlags under the object's
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.avatar.view.ColorPickerView;

public final class AdapterClothesColorItemBindingImpl extends AdapterClothesColorItemBinding {
    /**
     * Maps view ids to slots in the array that mapBindings builds; slot 0 is the root, and the two
     * ids here fill slots 1 and 2.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final FrameLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362217, 1);
        sViewsWithIds.put(2131362213, 2);
    }

    public AdapterClothesColorItemBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private AdapterClothesColorItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (ColorPickerView) objArr[1]);
        // Starts with every bit set, but invalidateAll at the end of this constructor replaces it
        // with 1. A rebind is therefore pending from construction until executeBindings clears the
        // flag.
        this.mDirtyFlags = -1;
        this.rootLayout = (FrameLayout) objArr[0];
        // Clears the root's plain tag; setRootTag then records this binding on the root view
        // instead.
        this.rootLayout.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
