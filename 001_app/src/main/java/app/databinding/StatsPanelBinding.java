/*
 * Binds a layout with no variables. create maps the inflated tree into a 9-slot array, with the
 * root at 0 and the eight VIEW_ID_MAP entries at 1 to 8. It then builds the binding from the root
 * and four of those slots, clears the root's tag, stores the binding on the root and invalidates
 * it. dirtyFlags only marks a requested rebind: invalidateAll sets 1, executeBindings clears it,
 * and hasPendingBindings reports whether it is non-zero.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import mobi.elmerio.selvolix.view.StretchTextView;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public final class StatsPanelBinding extends ViewsBaseBinding {

    @Nullable
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(2131362365, 1);
        VIEW_ID_MAP.put(2131364159, 2);
        VIEW_ID_MAP.put(2131363143, 3);
        VIEW_ID_MAP.put(2131364166, 4);
        VIEW_ID_MAP.put(2131364163, 5);
        VIEW_ID_MAP.put(2131364162, 6);
        VIEW_ID_MAP.put(2131364167, 7);
        VIEW_ID_MAP.put(2131364151, 8);
    }

    public long dirtyFlags;

    /**
     * Unlike the other bindings here, the root view comes first and the binding component last,
     * and the arguments reach the superclass in that same order.
     */
    public StatsPanelBinding(View view, View view2, View view3, View view4, AppCompatTextView appCompatTextView, Object obj) {
        super(view, view2, view3, view4, appCompatTextView, obj);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observables are registered, so nothing is handled.
        return false;
    }

    /**
     * Builds the binding for layout function_entry_guidance_vote over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static StatsPanelBinding create(DataBindingComponent bindingComponent, View view) {
                    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 9, null, StatsPanelBinding.VIEW_ID_MAP);
                    View view1 = (View) bindings[1];
                    View view3 = (View) bindings[3];
                    AppCompatImageView image8 = (AppCompatImageView) bindings[8];
                    View view2 = (View) bindings[2];
                    AppCompatTextView text6 = (AppCompatTextView) bindings[6];
                    AppCompatTextView text5 = (AppCompatTextView) bindings[5];
                    AppCompatTextView text4 = (AppCompatTextView) bindings[4];
                    StretchTextView stretchText7 = (StretchTextView) bindings[7];
                    // The slots go in as 1, 3, 2, then the text view from slot 5. The argument
                    // order here, not the slot numbers, decides which superclass parameter each
                    // view fills.
                    StatsPanelBinding binding = new StatsPanelBinding(view, view1, view3, view2, text5, bindingComponent);
                    // Non-zero marks the binding pending; invalidateAll below replaces it with 1.
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
    }
}
