/*
 * Builds the binding for a CardView-rooted item. create maps eleven slots from VIEW_IDS, passes
 * six of them to the base class, clears the tag on the CardView root and attaches the binding to
 * it. No data is bound, so executeBindings only clears dirtyFlags and onFieldChange refuses every
 * change.
 */
package app.databinding;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import mobi.elmerio.selvolix.view.StretchTextView;

public final class StretchBinding extends StretchBaseBinding {

    /**
     * Ten view ids mapped to slots 1 to 10, slot 0 being the CardView root.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags;

    public StretchBinding(Object bindingComponent, View root, ConstraintLayout topPanel, ConstraintLayout bottomPanel, View divider, AppCompatImageView closeButton, AppCompatImageView iconView, StretchTextView titleText) {
        super(bindingComponent, root, topPanel, bottomPanel, divider, closeButton, iconView, titleText);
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
            // Any invalidation collapses to the single bit 1, since there is only one state to
            // track.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object userData, int switchValue) {
        return false;
    }

    static {
        VIEW_IDS.put(2131362581, 1);
        VIEW_IDS.put(2131363614, 2);
        VIEW_IDS.put(2131362572, 3);
        VIEW_IDS.put(2131362117, 4);
        VIEW_IDS.put(2131361908, 5);
        VIEW_IDS.put(2131364012, 6);
        VIEW_IDS.put(2131364016, 7);
        VIEW_IDS.put(2131361904, 8);
        VIEW_IDS.put(2131363104, 9);
        VIEW_IDS.put(2131363108, 10);
    }

    /**
     * Builds the binding for layout adapter_coins_video_item over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static StretchBinding create(DataBindingComponent component, View view) {
          // Eleven slots cover the root plus the ten entries; an id absent from the layout leaves
          // its slot null.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 11, null, StretchBinding.VIEW_IDS);
          // Slots 8 and 5 become the top and bottom panels, 4 the divider, 1 the close button, 9
          // the icon and 2 the title.
          StretchBinding _binding = new StretchBinding(component, view, 
              (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
              , (android.view.View) bindings[4]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
              , (mobi.elmerio.selvolix.view.StretchTextView) bindings[2]
              );
          // Starts with every bit set; invalidateAll below replaces this with 1 and schedules the
          // first bind.
          _binding.dirtyFlags = -1;
          ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
    }
}
