/*
 * Concrete binding for the three-view background layout, built by the static create method. create
 * maps four slots and passes slots 1 to 3 as the first, second and third views. It then clears the
 * root's tag, stores the binding on the root and requests the first bind. Nothing is observed, so
 * the flag methods only record that one bind is pending.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public final class ThreeViewBindingImpl extends GetCoinsBgPartBinding {

    /**
     * Three consecutive ids map to slots 1, 2 and 3 in order; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(2131362053, 1);
        VIEW_IDS.put(2131362054, 2);
        VIEW_IDS.put(2131362055, 3);
    }

    public long pendingFlags;

    /**
     * Stores the views only; create sets the flags and root tag and requests the rebind
     * afterwards.
     */
    public ThreeViewBindingImpl(Object bindingComponent, View root, View cv, View cv2, View cv3) {
        super(bindingComponent, root, cv, cv2, cv3);
    }


    @Override  // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // No variables exist, so a bind only clears the flag.
            this.pendingFlags = 0;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0;
        }
    }



    @Override  // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1;
        }
        requestRebind();
    }


    @Override  // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so every change callback returns false.
        return false;
    }

    /**
     * Builds the binding for layout get_coins_bg_part over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static ThreeViewBindingImpl create(DataBindingComponent bindingComponent, View view) {
                    // 4 slots: the root plus three table entries.
                    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, ThreeViewBindingImpl.VIEW_IDS);
                    View view1 = (View) bindings[1];
                    View view2 = (View) bindings[2];
                    View view3 = (View) bindings[3];
                    ThreeViewBindingImpl binding = new ThreeViewBindingImpl(bindingComponent, view, view1, view2, view3);
                    // -1 marks everything pending; invalidateAll below sets 1 and requests the
                    // first rebind.
                    binding.pendingFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
    }
}
