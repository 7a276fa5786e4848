/*
 * Binds the photo template screen, which has no data variables. mapBindings collects nine slots
 * with no include table. The constructor passes views from slots 3 to 8 to
 * AdapterLoadingBindingBase, along with a ViewHolderBinding for slot 1 when that view exists.
 * mDirtyFlags is only set to 1 by invalidateAll or cleared by executeBindings, so
 * hasPendingBindings just reports whether a requested rebind has not yet run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.ViewHolderBinding;
import mobi.elmerio.selvolix.view.adapterloading.AdapterLoadingView;

public final class ActivityPhotoTemplateBinding extends AdapterLoadingBindingBase {
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts with all bits set; the constructor's invalidateAll lowers it to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        // These ids fill slots 1 to 8; slot 2 is mapped but not passed to the base.
        viewIds.put(2131364031, 1);
        viewIds.put(2131363656, 2);
        viewIds.put(2131362631, 3);
        viewIds.put(2131363968, 4);
        viewIds.put(2131362292, 5);
        viewIds.put(2131363422, 6);
        viewIds.put(2131361911, 7);
        viewIds.put(2131363301, 8);
    }

    public ActivityPhotoTemplateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIds));
    }

    // Hands the views found by id to the base binding; the included item is bound only when present.
    private ActivityPhotoTemplateBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, (AdapterLoadingView) objects[7], (View) objects[5], (AppCompatImageView) objects[3], (LinearLayout) objects[8], (RecyclerView) objects[6], (AppCompatTextView) objects[4], objects[1] != null ? ViewHolderBinding.bind((View) objects[1]) : null);
        ((ConstraintLayout) objects[0]).setTag(null);
        // Stores this binding on the root so it can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // No expressions are bound, so running the bindings only clears the flag.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object value, int fieldId) {
        // No fields are observed, so every change is ignored.
        return false;
    }
}
