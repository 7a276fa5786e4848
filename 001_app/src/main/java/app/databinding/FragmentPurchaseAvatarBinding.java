/*
 * Binds a profile-style layout that has no variables. Seventeen slots are mapped by id, and ten of
 * the views are passed to BaseProfileBinding. mDirtyFlags only tracks whether an empty pass is
 * pending: invalidateAll sets it and asks for a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class FragmentPurchaseAvatarBinding extends BaseProfileBinding {

    /**
     * Sixteen ids mapped to slots 1 to 16. Slot 0 is the root layout, so mapBindings needs 17
     * slots.
     */
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131362175, 1);
        viewIds.put(2131362576, 2);
        viewIds.put(2131362572, 3);
        viewIds.put(2131363334, 4);
        viewIds.put(2131363331, 5);
        viewIds.put(2131363336, 6);
        viewIds.put(2131362204, 7);
        viewIds.put(2131364014, 8);
        viewIds.put(2131364012, 9);
        viewIds.put(2131364016, 10);
        viewIds.put(2131363105, 11);
        viewIds.put(2131364013, 12);
        viewIds.put(2131364015, 13);
        viewIds.put(2131364144, 14);
        viewIds.put(2131364146, 15);
        viewIds.put(2131363379, 16);
    }

    /**
     * Starts with all bits set. invalidateAll in the constructor lowers it to 1, and each
     * executeBindings pass lowers it to 0.
     */
    public long mDirtyFlags = -1L;

    public FragmentPurchaseAvatarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, viewIds));
    }
    /**
     * The base arguments follow the base's field order, not slot order. For example, slot 16 is
     * passed seventh.
     */
    private FragmentPurchaseAvatarBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        super(bindingComponent, root_
            , (AppCompatImageView) bindings[1]
            , (ConstraintLayout) bindings[7]
            , (AppCompatImageView) bindings[3]
            , (ConstraintLayout) bindings[11]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[16]
            , (ConstraintLayout) bindings[8]
            , (AppCompatTextView) bindings[10]
            , (ConstraintLayout) bindings[14]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view after the root layout's mapping tag has been
        // cleared.
        setRootTag(root_);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No observable is registered, so nothing ever triggers a rebind through here.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
