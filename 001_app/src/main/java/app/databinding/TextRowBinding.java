/*
 * Binds a row layout with no data variables: create maps nine slots, passes five of the views with
 * the root to the base class and starts a rebind. The constructor takes root first and the binding
 * component last, and dirtyFlags is the only state the methods share.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import mobi.elmerio.selvolix.view.StretchTextView;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public final class TextRowBinding extends ThreeViewsBindingBase {

    /**
     * Slots 1 to 8; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Checked under the lock so a value written by invalidateAll on another thread is
            // visible here.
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
        // Always false: no observables exist, so nothing here can trigger a rebind.
        return false;
    }

    public TextRowBinding(View root,
            View endDivider, View startDivider, View rootDivider, View startDividerHint,
            AppCompatTextView iconView, Object bindingComponent) {
        super(root, endDivider, startDivider, rootDivider, startDividerHint
                , iconView, bindingComponent);
    }

    static {
        // view id -> binding index
        sViewIds.put(2131363318, 1);
        sViewIds.put(2131363320, 2);
        sViewIds.put(2131363319, 3);
        sViewIds.put(2131363317, 4);
        sViewIds.put(2131364163, 5);
        sViewIds.put(2131364162, 6);
        sViewIds.put(2131364167, 7);
        sViewIds.put(2131363294, 8);
    }

    /**
     * Builds the binding for layout function_tab_guidance_vote over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static TextRowBinding create(DataBindingComponent bindingComponent, View view) {
                    // Nine slots, 0 to 8; the casts below throw ClassCastException if a slot holds
                    // a different view type.
                    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 9, null, TextRowBinding.sViewIds);
                    AppCompatImageView image8 = (AppCompatImageView) bindings[8];
                    View view4 = (View) bindings[4];
                    View view1 = (View) bindings[1];
                    View view3 = (View) bindings[3];
                    View view2 = (View) bindings[2];
                    AppCompatTextView text6 = (AppCompatTextView) bindings[6];
                    AppCompatTextView text5 = (AppCompatTextView) bindings[5];
                    StretchTextView stretchText7 = (StretchTextView) bindings[7];
                    // Parameters map to slots as endDivider 4, startDivider 1, rootDivider 3,
                    // startDividerHint 2 and iconView 5, which is an AppCompatTextView.
                    TextRowBinding binding = new TextRowBinding(view, view4, view1, view3, view2, text5, bindingComponent);
                    // invalidateAll replaces this with 1 two lines later.
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
    }
}
