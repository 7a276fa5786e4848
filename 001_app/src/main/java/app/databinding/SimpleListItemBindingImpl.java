/*
 * Hands a list item's seven views to ItemCardBinding: a ConstraintLayout container, three images
 * and three texts. create maps the tree into an 8-slot array through the id table, casts the slots
 * and constructs the binding. It then clears the root's tag, registers on the root and
 * invalidates. Only a dirty flag is tracked, and executeBindings clears it without updating any
 * view.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SimpleListItemBindingImpl extends ItemCardBinding  {

    // view id -> binding index
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        // The ids fill slots 1 to 7; slot 0 is the root ConstraintLayout.
        VIEWS_WITH_IDS.put(2131362160, 1);
        VIEWS_WITH_IDS.put(2131363295, 2);
        VIEWS_WITH_IDS.put(2131363542, 3);
        VIEWS_WITH_IDS.put(2131362361, 4);
        VIEWS_WITH_IDS.put(2131362371, 5);
        VIEWS_WITH_IDS.put(2131362366, 6);
        VIEWS_WITH_IDS.put(2131362367, 7);
    }

    /**
     * Set to -1 by create, 0x1 by invalidateAll and 0 by executeBindings; the lifecycle methods
     * guard it with this instance's lock.
     */
    public long mDirtyFlags;

    public SimpleListItemBindingImpl(Object _bindingComponent, View _root, ConstraintLayout container, AppCompatImageView imageLogo, AppCompatTextView imageTitle, AppCompatTextView imageSubtitle, AppCompatTextView imagePrice, AppCompatImageView imageBadge, AppCompatImageView imageNavigationArrow) {
        super(_bindingComponent, _root, container, imageLogo, imageTitle, imageSubtitle, imagePrice, imageBadge, imageNavigationArrow);
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable fields are registered.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Builds the binding for layout default_guidance_explore over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static SimpleListItemBindingImpl create(DataBindingComponent component, View view) {
          // Slot 0 is read back below as the root ConstraintLayout.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, SimpleListItemBindingImpl.VIEWS_WITH_IDS);
          ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
          AppCompatImageView image4 = (AppCompatImageView) bindings[4];
          AppCompatTextView text6 = (AppCompatTextView) bindings[6];
          AppCompatTextView text7 = (AppCompatTextView) bindings[7];
          AppCompatTextView text5 = (AppCompatTextView) bindings[5];
          AppCompatImageView image2 = (AppCompatImageView) bindings[2];
          AppCompatImageView image3 = (AppCompatImageView) bindings[3];
          // Positional mapping: container from slot 1, imageLogo from 4, imageTitle from 6 and
          // imageSubtitle from 7, then imagePrice from 5, imageBadge from 2 and
          // imageNavigationArrow from 3.
          SimpleListItemBindingImpl binding = new SimpleListItemBindingImpl(component, view, layout1, image4, text6,
              text7, text5, image2, image3);
          // Marks everything dirty; invalidateAll below then sets the flag to 0x1.
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          // Associates this binding with the root so the runtime can find it from that view.
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
    }
}
