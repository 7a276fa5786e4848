/*
 * Concrete binding for the adapter_coins_video_pop_item layout, built by the static create. create
 * has the library map the root into eleven slots and passes six of them to the base constructor.
 * It then clears the tag of the CardView in slot 0, tags the root with the binding and requests a
 * rebind. executeBindings only clears dirtyFlags, so no data is bound.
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

public final class StretchTextBinding extends BottomPanelBaseBinding {

    /**
     * Ten view ids map to slots 1 through 10; slot 0 is the root CardView.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Has no initializer, so it is 0 after the constructor; create sets -1 before invalidating.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        return;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object,
                           final int fieldId) {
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
     * Pure forwarding constructor; the caller must supply already mapped views in the base's
     * parameter order.
     */
    public StretchTextBinding(final Object bindingComponent, final View view,
                              final ConstraintLayout closeArrow, final ConstraintLayout openText,
                              final View panel, final AppCompatImageView closePanel,
                              final AppCompatImageView stretchPanel,
                              final StretchTextView closeAnim) {
        super(bindingComponent, view, closeArrow, openText, panel, closePanel, stretchPanel,
                closeAnim);
    }

    /**
     * Builds the binding for layout adapter_coins_video_pop_item over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static StretchTextBinding create(DataBindingComponent component, View view) {
          // Eleven is slot 0 plus the ten VIEW_IDS slots.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 11, null, StretchTextBinding.VIEW_IDS);
          // Traced by parameter: slot 8 goes to closeArrow, 5 to openText, 4 to panel, 1 to
          // closePanel, 9 to stretchPanel and 2 to closeAnim. Slots 3, 6, 7 and 10 are not read,
          // and a slot holding another type throws ClassCastException inside create.
          StretchTextBinding _binding = new StretchTextBinding(component, view, 
              (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
              , (android.view.View) bindings[4]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
              , (mobi.elmerio.selvolix.view.StretchTextView) bindings[2]
              );
          // invalidateAll overwrites this with 1; hasPendingBindings is true either way until
          // executeBindings runs.
          _binding.dirtyFlags = -1;
          ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
          // Runs after the CardView's tag is cleared, so the root's tag now holds this binding.
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
    }
}
