/*
 * Binds a layout with no variables or observed fields and only holds views mapped by id. The
 * public constructor fills a 9-slot array, with the root at 0 and the eight VIEW_ID_MAP entries at
 * 1 to 8. The private one passes slots 6, 8, 2, 5 and 7 to the superclass in that order.
 * dirtyFlags only records that a rebind was requested: invalidateAll sets 1 and executeBindings
 * clears it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

public final class GuidelineTextBinding extends TextViewsBaseBinding {

    @Nullable
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(2131362533, 1);
        VIEW_ID_MAP.put(2131364034, 2);
        VIEW_ID_MAP.put(2131363968, 3);
        VIEW_ID_MAP.put(2131363833, 4);
        VIEW_ID_MAP.put(2131364038, 5);
        VIEW_ID_MAP.put(2131363703, 6);
        VIEW_ID_MAP.put(2131364042, 7);
        VIEW_ID_MAP.put(2131363733, 8);
    }

    /**
     * Starts at -1 so the binding counts as pending from construction; the constructor's
     * invalidateAll then sets it to 1.
     */
    public long dirtyFlags = -1;

    public GuidelineTextBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 9, null, VIEW_ID_MAP));
    }

    private GuidelineTextBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (AppCompatTextView) objArr[6], (AppCompatTextView) objArr[8], (View) objArr[2], (View) objArr[5], (View) objArr[7]);
        Guideline guideline = (Guideline) objArr[1];
        AppCompatTextView appCompatTextView = (AppCompatTextView) objArr[4];
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) objArr[3];
        ((ConstraintLayout) objArr[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Schedules a rebind pass, which ends in executeBindings.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observables are registered, so no field change is ever handled.
        return false;
    }
}
