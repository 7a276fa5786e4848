/*
 * Builds the binding for a layout whose ConstraintLayout root holds a frame container and three
 * images. create maps five slots through VIEW_IDS, keeps only the frame at slot 1 as the
 * container, then tags the root and requests the first rebind. With no observed data, the dirty
 * flag only tracks that a rebind is pending.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

public final class FrameBinding extends FrameBaseBinding {

    /**
     * Maps four view ids to slots 1 to 4; slot 0 is the root.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags;

    public FrameBinding(Object bindingComponent, View root, FrameLayout container) {
        super(bindingComponent, root, container);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object userData, int switchValue) {
        // No observed fields exist, so every change report is refused.
        return false;
    }

    static {
        VIEW_IDS.put(2131361900, 1);
        VIEW_IDS.put(2131362825, 2);
        VIEW_IDS.put(2131362027, 3);
        VIEW_IDS.put(2131362636, 4);
    }

    /**
     * Builds the binding for layout layout_game_banner_ad_container over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static FrameBinding create(DataBindingComponent bindingComponent, View view) {
                    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 5, null, FrameBinding.VIEW_IDS);
                    FrameLayout frame1 = (FrameLayout) bindings[1];
                    AppCompatImageView image3 = (AppCompatImageView) bindings[3];
                    AppCompatImageView image4 = (AppCompatImageView) bindings[4];
                    AppCompatImageView image2 = (AppCompatImageView) bindings[2];
                    FrameBinding binding = new FrameBinding(bindingComponent, view, frame1);
                    // Starts fully dirty; invalidateAll then sets the flag to 1 and schedules the
                    // bind, which resets it to 0.
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    // Links the root view to this binding so it can be found from the view.
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
    }
}
