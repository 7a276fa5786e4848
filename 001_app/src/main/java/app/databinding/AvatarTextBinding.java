/*
 * Builds and holds the views of a layout with no bound expressions, keeping a rounded image and
 * one text view out of six mapped views. create fills seven slots through the id table and passes
 * slots 1 and 6 to the base class. The remaining methods only set, report and clear one dirty bit.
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

import mobi.elmerio.selvolix.view.RoundCornerImageView;

public final class AvatarTextBinding extends BaseAvatarItemBinding {

    /**
     * Six view ids mapped to slots 1–6, with slot 0 left for the root. The first key is also in
     * RoundImageTextBinding's table at the same slot.
     */
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131362754, 1);
        viewIds.put(2131362755, 2);
        viewIds.put(2131363342, 3);
        viewIds.put(2131363350, 4);
        viewIds.put(2131363346, 5);
        viewIds.put(2131363347, 6);
    }

    public long mDirtyFlags;

    public AvatarTextBinding(Object bindingComponent, View root_, RoundCornerImageView imageView, AppCompatTextView textView) {
        super(bindingComponent, root_, imageView, textView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Queues a rebind. Since executeBindings only clears the bit, the visible effect is that
        // hasPendingBindings turns false again.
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
        // Always false, so no observed field can mark this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Builds the binding for layout function_tab_guidance_profile over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static AvatarTextBinding create(DataBindingComponent bindingComponent, View view) {
                    // Seven slots means the root at index 0 plus the six listed ids. Each cast
                    // below throws ClassCastException if the inflated layout has another view type
                    // in that slot.
                    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 7, null, AvatarTextBinding.viewIds);
                    RoundCornerImageView roundImage1 = (RoundCornerImageView) bindings[1];
                    AppCompatImageView image2 = (AppCompatImageView) bindings[2];
                    AppCompatImageView image3 = (AppCompatImageView) bindings[3];
                    AppCompatTextView text5 = (AppCompatTextView) bindings[5];
                    AppCompatTextView text6 = (AppCompatTextView) bindings[6];
                    StretchTextView stretchText4 = (StretchTextView) bindings[4];
                    // Of the six views read, only slot 1 becomes imageView and only slot 6 becomes
                    // textView.
                    AvatarTextBinding binding = new AvatarTextBinding(bindingComponent, view, roundImage1, text6);
                    // All bits are set first, and then invalidateAll narrows them to 0x1 and
                    // requests the first rebind.
                    binding.mDirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
    }
}
