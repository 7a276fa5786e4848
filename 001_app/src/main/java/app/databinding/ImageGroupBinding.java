/*
 * Binds a card item with a ConstraintLayout, two image views and one extra view, and holds no
 * observed data, so its binding methods only track whether a pass is pending. Instances come from
 * the static create method. It maps the views, passes them to the constructor and then finishes
 * the setup that the constructor leaves out.
 */
package app.databinding;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageGroupBinding extends GroupBindingBase {
    
    public ImageGroupBinding(final Object bindingComponent, final View root,
            final ConstraintLayout constraintLayout, final AppCompatImageView firstImage,
            final AppCompatImageView secondImage, final View extraView) {
        super(bindingComponent, root, constraintLayout, firstImage, secondImage, extraView);
    }
    
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;
    
    static {
        VIEW_IDS = new SparseIntArray();
        // Keys are view ids and values are slots in the array mapBindings returns; slot 0 is left
        // for the root.
        ImageGroupBinding.VIEW_IDS.put(2131362609, 1);
        ImageGroupBinding.VIEW_IDS.put(2131362914, 2);
        ImageGroupBinding.VIEW_IDS.put(2131363168, 3);
        ImageGroupBinding.VIEW_IDS.put(2131363169, 4);
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this binding uses, and the pass it queues only clears it
            // again.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No field is observed, so nothing can mark this binding dirty after creation.
        return false;
    }

    /**
     * Builds the binding for layout sticker_list_diy_item over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static ImageGroupBinding create(DataBindingComponent component, View view) {
                    // Five slots with no included layouts: 0 is the CardView root and 1 to 4 are
                    // the views keyed in VIEW_IDS.
                    Object[] mapBindings9 = ViewDataBinding.mapBindings(component, view, 5, null, ImageGroupBinding.VIEW_IDS);
                    ConstraintLayout layout1 = (ConstraintLayout) mapBindings9[1];
                    AppCompatImageView imageView2 = (AppCompatImageView) mapBindings9[2];
                    AppCompatImageView imageView3 = (AppCompatImageView) mapBindings9[3];
                    View view4 = (View) mapBindings9[4];
                    ImageGroupBinding imageGroup = new ImageGroupBinding(component, view, layout1, imageView2, imageView3, view4);
                    // Setting all bits first and then calling invalidateAll leaves the flags at 1,
                    // so one binding pass is queued.
                    imageGroup.dirtyFlags = -1L;
                    ((CardView) mapBindings9[0]).setTag(null);
                    imageGroup.setRootTag(view);
                    imageGroup.invalidateAll();
        return imageGroup;
    }
}
