/*
 * Concrete binding for layout_game_map_guidance, built through the static create rather than a
 * constructor that maps views itself. create asks the library for an eight-slot view array and
 * hands five slots to the base constructor. It then clears the root layout's tag, tags the root
 * with the binding and marks it dirty. executeBindings only clears dirtyFlags, so each rebind
 * binds nothing.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public final class ImageGridLayoutBinding extends ImageGridBinding {

    /**
     * Seven entries map view ids to slots 1 through 7; slot 0 stays for the root.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Has no initializer, so it is 0 after construction; create sets it before returning the
     * binding.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        return;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object,
                           final int fieldId) {
        return false;
    }

    static {
        VIEW_IDS.put(2131364066, 1);
        VIEW_IDS.put(2131362741, 2);
        VIEW_IDS.put(2131362739, 3);
        VIEW_IDS.put(2131362829, 4);
        VIEW_IDS.put(2131362830, 5);
        VIEW_IDS.put(2131363968, 6);
        VIEW_IDS.put(2131363743, 7);
    }

    /**
     * Only forwards to the base; the views must already be mapped, which create does.
     */
    public ImageGridLayoutBinding(final Object bindingComponent, final View view,
                                  final AppCompatImageView left,
                                  final AppCompatImageView right,
                                  final AppCompatImageView center,
                                  final AppCompatImageView top,
                                  final View bottom) {
        super(bindingComponent, view, left, right, center, top, bottom);
    }

    /**
     * Builds the binding for layout layout_game_map_guidance over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static ImageGridLayoutBinding create(DataBindingComponent bindingComponent, View view) {
                    // Length 8 is slot 0 plus the seven VIEW_IDS slots.
                    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 8, null, ImageGridLayoutBinding.VIEW_IDS);
                    AppCompatImageView image3 = (AppCompatImageView) bindings[3];
                    AppCompatImageView image2 = (AppCompatImageView) bindings[2];
                    AppCompatImageView image4 = (AppCompatImageView) bindings[4];
                    AppCompatImageView image5 = (AppCompatImageView) bindings[5];
                    // Slots 6 and 7 are cast to AppCompatTextView but not passed on; a view of
                    // another type there still makes create throw ClassCastException.
                    AppCompatTextView text7 = (AppCompatTextView) bindings[7];
                    AppCompatTextView text6 = (AppCompatTextView) bindings[6];
                    View view1 = (View) bindings[1];
                    // Traced through the base constructor: slot 3 becomes leftIcon, slot 2
                    // centerIcon, slot 4 rightIcon, slot 5 badgeIcon and slot 1 overlay.
                    ImageGridLayoutBinding binding = new ImageGridLayoutBinding(bindingComponent, view, image3, image2, image4, image5,
                            view1);
                    // invalidateAll then replaces this with 1; either value makes
                    // hasPendingBindings true until executeBindings runs.
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    // Follows the tag clear, so the root ends up tagged with this binding.
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
    }
}
