package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import app.ui.binding.BindingHolder;

/**
 * Binding for the main screen with no variables of its own; its rebind only forwards to the stub's
 * binding.
 */
public final class ScreenMainBinding extends ScreenMainBaseBinding {
    /**
     * Maps 17 view ids to slots 1 to 17; slot 0 is the root. Nothing in this class reads the map.
     */
    public static final SparseIntArray VIEW_INDEX_MAP;
    public long pendingFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_INDEX_MAP = sparseIntArray;
        sparseIntArray.put(2131364107, 1);
        sparseIntArray.put(2131364106, 2);
        sparseIntArray.put(2131362365, 3);
        sparseIntArray.put(2131364159, 4);
        sparseIntArray.put(2131363143, 5);
        sparseIntArray.put(2131362370, 6);
        sparseIntArray.put(2131364166, 7);
        sparseIntArray.put(2131364160, 8);
        sparseIntArray.put(2131362143, 9);
        sparseIntArray.put(2131363706, 10);
        sparseIntArray.put(2131364082, 11);
        sparseIntArray.put(2131364039, 12);
        sparseIntArray.put(2131363372, 13);
        sparseIntArray.put(2131363962, 14);
        sparseIntArray.put(2131363371, 15);
        sparseIntArray.put(2131363961, 16);
        sparseIntArray.put(2131364098, 17);
    }

    /**
     * This constructor takes views already resolved and does not call the tag-clearing or initial
     * rebind steps seen in other bindings.
     */
    public ScreenMainBinding(Object obj, View view, ConstraintLayout constraintLayout, View view2, View view3, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, TextView textView, TextView textView2, View view4, ViewStubProxy viewStubProxy, BindingHolder bindingHolder, SingleChildBinding singleChildBinding, View view5) {
        super(obj, view, constraintLayout, view2, view3, constraintLayout2, constraintLayout3, constraintLayout4, textView, textView2, view4, viewStubProxy, bindingHolder, singleChildBinding, view5);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0L;
        }
        // The stub may not be inflated yet; its binding is null until then, hence the check.
        ViewStubProxy viewStubProxy = this.stubProxy;
        ViewDataBinding viewDataBinding = viewStubProxy.getBinding();
        if (viewDataBinding != null) {
            // Rebinds the inflated stub's layout along with this one.
            viewDataBinding.executePendingBindings();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flags are checked; the stub's pending work is not counted.
            if (this.pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 alone marks a full rebind.
            this.pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No watched fields, so no change is accepted.
        return false;
    }
}
