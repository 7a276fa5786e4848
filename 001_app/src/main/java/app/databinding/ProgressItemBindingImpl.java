/*
 * Concrete binding for the claim-coin button layout. mapBindings fills 18 slots using VIEW_IDS,
 * and the private constructor casts eleven of them to the types the base class expects. With no
 * variables or observables, executeBindings writes nothing to the views. The flag methods only
 * record whether one bind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.view.CustomProgressView;
import mobi.elmerio.selvolix.view.StretchTextView;

public final class ProgressItemBindingImpl extends FragmentClaimCoinButtonStyleBinding {

    /**
     * Maps view ids to slots 1 to 17; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(2131362567, 1);
        VIEW_IDS.put(2131362162, 2);
        VIEW_IDS.put(2131362653, 3);
        VIEW_IDS.put(2131362164, 4);
        VIEW_IDS.put(2131362163, 5);
        VIEW_IDS.put(2131364170, 6);
        VIEW_IDS.put(2131364059, 7);
        VIEW_IDS.put(2131362433, 8);
        VIEW_IDS.put(2131362121, 9);
        VIEW_IDS.put(2131363988, 10);
        VIEW_IDS.put(2131362971, 11);
        VIEW_IDS.put(2131362779, 12);
        VIEW_IDS.put(2131363876, 13);
        VIEW_IDS.put(2131362302, 14);
        VIEW_IDS.put(2131362303, 15);
        VIEW_IDS.put(2131362301, 16);
        VIEW_IDS.put(2131361916, 17);
    }

    public long pendingFlags;

    public ProgressItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 18 slots: the root plus the seventeen table entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, VIEW_IDS));
    }

    private ProgressItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot to field: 17 container, 4 titleText, 16 startIcon, 1 guideline, 3 endIcon, 12
        // progressView, 11 actionIcon, 13 labelText, 10 subtitleText, 7 rootLayout and 6
        // countText; rootLayout is slot 7, not the root in slot 0.
        super(bindingComponent, root, (FrameLayout) bindings[17], (AppCompatTextView) bindings[4], (AppCompatImageView) bindings[16], (Guideline) bindings[1], (AppCompatImageView) bindings[3], (CustomProgressView) bindings[12], (AppCompatImageView) bindings[11], (StretchTextView) bindings[13], (StretchTextView) bindings[10], (ConstraintLayout) bindings[7], (AppCompatTextView) bindings[6]);
        // -1 keeps a bind pending until invalidateAll sets 1 and requests the first rebind.
        this.pendingFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // No variables exist, so clearing the flag is all a bind does.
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
        this.requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change callback is ignored.
        return false;
    }
}
