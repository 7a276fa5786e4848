/*
 * Binds a list-style layout that has no variables. Fifteen slots are mapped by id, and nine of the
 * views, including a RecyclerView, go to ListItemBindingBase. dirtyFlags only records whether an
 * empty pass is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentRewardedTaskBinding extends ListItemBindingBase {

    /**
     * Created empty by its initializer and filled by the static block at the end. Both run in
     * textual order during class initialization, before any constructor can read the table.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * All bits are set by the initializer; the value becomes 1 after the constructor's
     * invalidateAll and 0 after a pass.
     */
    public long dirtyFlags = -1L;

    /**
     * There are no variables, so a pass only clears the flag.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public FragmentRewardedTaskBinding(DataBindingComponent bindingComponent, View root) {
        // Fifteen slots: the root at 0 and the fourteen ids from sViewIds at 1 to 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewIds));
    }

    private FragmentRewardedTaskBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base's field order. For example, slot 6 comes first and slot 1
        // is passed as the Space.
        super(bindingComponent, root
            , (View) bindings[6], (Space) bindings[1], (AppCompatImageView) bindings[14], (AppCompatImageView) bindings[13], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[11], (ConstraintLayout) bindings[7], (RecyclerView) bindings[10], (AppCompatTextView) bindings[12]);
        ((ConstraintLayout) bindings[0]).setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    static {
        // view id -> binding index
        sViewIds.put(2131362470, 1);
        sViewIds.put(2131362465, 2);
        sViewIds.put(2131362466, 3);
        sViewIds.put(2131362743, 4);
        sViewIds.put(2131363002, 5);
        sViewIds.put(2131362057, 6);
        sViewIds.put(2131363074, 7);
        sViewIds.put(2131363972, 8);
        sViewIds.put(2131363511, 9);
        sViewIds.put(2131363602, 10);
        sViewIds.put(2131362877, 11);
        sViewIds.put(2131363648, 12);
        sViewIds.put(2131362742, 13);
        sViewIds.put(2131362653, 14);
    }
}
