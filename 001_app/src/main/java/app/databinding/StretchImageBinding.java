/*
 * Binds a card with an image and two StretchTextView texts and observes no data, so its binding
 * methods only track whether a pass is pending. The static create method maps the views, hands
 * them to the constructor in base-class order, and then finishes setup.
 */
package app.databinding;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import mobi.elmerio.selvolix.view.StretchTextView;

public final class StretchImageBinding extends StretchTextBindingBase {
    
    public StretchImageBinding(final Object bindingComponent, final View rootView, final View root,
            final AppCompatImageView image, final StretchTextView titleText,
            final StretchTextView subtitleText) {
        super(bindingComponent, rootView, root, image, titleText, subtitleText);
    }
    
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;
    
    static {
        VIEW_IDS = new SparseIntArray();
        StretchImageBinding.VIEW_IDS.put(2131362581, 1);
        StretchImageBinding.VIEW_IDS.put(2131363614, 2);
        StretchImageBinding.VIEW_IDS.put(2131362117, 3);
        StretchImageBinding.VIEW_IDS.put(2131363331, 4);
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no observed data, the pass has nothing to write and only clears the flags.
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
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nothing is observed, so no change can mark this binding dirty.
        return false;
    }

    /**
     * Builds the binding for layout adapter_coins_diamond_pop_item over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static StretchImageBinding create(DataBindingComponent component, View view) {
          // Five slots: 0 is the CardView root and 1 to 4 come from VIEW_IDS.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, StretchImageBinding.VIEW_IDS);
          // The constructor order differs from the slot order: slot 3 becomes root, 1 the image, 4
          // the title and 2 the subtitle.
          StretchImageBinding _binding = new StretchImageBinding(component, view, 
              (android.view.View) bindings[3]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
              , (mobi.elmerio.selvolix.view.StretchTextView) bindings[4]
              , (mobi.elmerio.selvolix.view.StretchTextView) bindings[2]
              );
          _binding.dirtyFlags = -1;
          ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
          _binding.setRootTag(view);
          // After the all-ones value, invalidateAll sets the flags to 1, so one pass is queued;
          // that pass only clears them.
          _binding.invalidateAll();
          return _binding;
    }
}
