/*
 * Binds the diy sticker title bar layout, which has no data variables. create maps the inflated
 * tree into six slots and passes them to the base constructor, which takes the root first and the
 * binding component last. It then clears the root's tag, stores the binding on it and schedules
 * the first pass. dirtyFlags is the only state and only records whether that pass is still
 * pending.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class DiyStickerTitleBarBinding extends CardBaseBinding {

    /**
     * Maps five view ids to slots 1 to 5; slot 0 is the root.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags;

    public DiyStickerTitleBarBinding(View root, AppCompatImageView avatar, AppCompatImageView badge, AppCompatImageView actionButton, AppCompatTextView title, ConstraintLayout card, Object bindingComponent) {
        super(root, avatar, badge, actionButton, title, card, bindingComponent);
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
        return false;
    }

    static {
        // Runs after VIEW_IDS is assigned by its own initializer, since static initializers run in
        // textual order.
        VIEW_IDS.put(2131362017, 1);
        VIEW_IDS.put(2131362456, 2);
        VIEW_IDS.put(2131363999, 3);
        VIEW_IDS.put(2131363380, 4);
        VIEW_IDS.put(2131363432, 5);
    }

    /**
     * Builds the binding for layout diy_sticker_title_bar over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static DiyStickerTitleBarBinding create(DataBindingComponent component, View view) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, DiyStickerTitleBarBinding.VIEW_IDS);
          AppCompatImageView image1 = (AppCompatImageView) bindings[1];
          Guideline guide2 = (Guideline) bindings[2];
          AppCompatImageView image4 = (AppCompatImageView) bindings[4];
          AppCompatTextView text5 = (AppCompatTextView) bindings[5];
          ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
          AppCompatImageView image3 = (AppCompatImageView) bindings[3];
          // Image slots go in the order 1, 4, 3, followed by text slot 5 and the layout in slot 0;
          // the guideline in slot 2 is not passed.
          DiyStickerTitleBarBinding binding = new DiyStickerTitleBarBinding(view, image1, image4, image3, text5, layout0, component);
          binding.dirtyFlags = -1L;
          // Clears any tag on the root before setRootTag stores the binding there.
          view.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
    }
}
