/*
 * Builds and holds the views of the app_style_guidance_profile layout, keeping a rounded image and
 * one text view from six mapped views. create fills seven slots and passes slots 1 and 6 to the
 * base class. The other methods set, report and clear one dirty bit, with no expressions to apply.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import android.widget.Space;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import mobi.elmerio.selvolix.view.RoundCornerImageView;

public final class RoundImageTextBinding extends BaseRoundImageBinding {

    /**
     * Six view ids map to slots 1–6. Slots 1 and 3–6 share keys with AvatarTextBinding's table,
     * and only slot 2 uses another id.
     */
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131362754, 1);
        viewIds.put(2131363343, 2);
        viewIds.put(2131363342, 3);
        viewIds.put(2131363350, 4);
        viewIds.put(2131363346, 5);
        viewIds.put(2131363347, 6);
    }

    public long mDirtyFlags;

    public RoundImageTextBinding(Object bindingComponent, View root_, RoundCornerImageView imageView, AppCompatTextView textView) {
        super(bindingComponent, root_, imageView, textView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Queues a rebind whose only effect is to clear the flag again in executeBindings.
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

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: there are no observed fields whose change could mark this dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Builds the binding for layout app_style_guidance_profile over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static RoundImageTextBinding create(DataBindingComponent component, View view) {
          // Seven slots are the root at 0 plus the six table entries.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, RoundImageTextBinding.viewIds);
          RoundCornerImageView roundImage1 = (RoundCornerImageView) bindings[1];
          AppCompatImageView image3 = (AppCompatImageView) bindings[3];
          // Slot 2 must be a Space here, where AvatarTextBinding expects an image in that slot. A
          // mismatch throws ClassCastException.
          Space space2 = (Space) bindings[2];
          AppCompatTextView text5 = (AppCompatTextView) bindings[5];
          AppCompatTextView text6 = (AppCompatTextView) bindings[6];
          AppCompatTextView text4 = (AppCompatTextView) bindings[4];
          // Only slot 1, the rounded image, and slot 6, the text, are stored on the binding.
          RoundImageTextBinding binding = new RoundImageTextBinding(component, view, roundImage1, text6);
          // All ones, then invalidateAll sets 0x1 and requests the first rebind.
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
    }
}
