package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

public final class ProfileContentBinding extends ProfileCardBinding2 {

    /**
     * Sixteen ids map to slots 1 to 16, which leaves slot zero for the root view.
     */
    public static final SparseIntArray sViewIdIndexes;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIdIndexes = sparseIntArray;
        sparseIntArray.put(2131364107, 1);
        sViewIdIndexes.put(2131364106, 2);
        sViewIdIndexes.put(2131362560, 3);
        sViewIdIndexes.put(2131362364, 4);
        sViewIdIndexes.put(2131364158, 5);
        sViewIdIndexes.put(2131363142, 6);
        sViewIdIndexes.put(2131362145, 7);
        sViewIdIndexes.put(2131362080, 8);
        sViewIdIndexes.put(2131363706, 9);
        sViewIdIndexes.put(2131364082, 10);
        sViewIdIndexes.put(2131364039, 11);
        sViewIdIndexes.put(2131363372, 12);
        sViewIdIndexes.put(2131363962, 13);
        sViewIdIndexes.put(2131363371, 14);
        sViewIdIndexes.put(2131363961, 15);
        sViewIdIndexes.put(2131364098, 16);
    }

    public ProfileContentBinding(Object obj, View view, View view2, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, AppCompatTextView appCompatTextView, TextView textView, TextView textView2, View view3, AppCompatImageView appCompatImageView, ViewStubProxy viewStubProxy, ViewBindingCoinPanel viewBindingCoinPanel, ChildrenBinding childrenBinding) {
        super(obj, view, view2, constraintLayout, constraintLayout2, constraintLayout3, appCompatTextView, textView, textView2, view3, appCompatImageView, viewStubProxy, viewBindingCoinPanel, childrenBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        ViewDataBinding viewDataBinding = this.stubProxy.getBinding();
        // The stub's binding is null until the stub is inflated, so this check skips a layout that
        // was never shown.
        if (viewDataBinding != null) {
            viewDataBinding.executePendingBindings();
        }
    }
}
