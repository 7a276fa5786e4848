/*
 * Data binding for a layout with no bound variables, built through create. create maps the
 * inflated tree into an array using sViewsWithIds, casts each slot, and passes three of the views
 * to the superclass constructor. The dirty-flag word then only records whether a rebind is
 * pending. invalidateAll sets it and schedules a rebind, and executeBindings clears it without
 * touching any view.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import mobi.elmerio.selvolix.R;

/**
 * Binding without variables over the title, icon and subtitle holder.
 */
public final class DefaultGuidanceEditShareBinding extends TextImageTextBinding {

    /**
     * mapBindings reads this map to decide which view lands in which array slot, so a slot number
     * here must match the cast of that index in create.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 14. Slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_name, 1);
        sViewsWithIds.put(R.id.text_name_value, 2);
        sViewsWithIds.put(R.id.text_bad, 3);
        sViewsWithIds.put(R.id.text_bad_value, 4);
        sViewsWithIds.put(R.id.text_brand, 5);
        sViewsWithIds.put(R.id.text_brand_value, 6);
        sViewsWithIds.put(R.id.text_date, 7);
        sViewsWithIds.put(R.id.text_date_value, 8);
        sViewsWithIds.put(R.id.icon_sign, 9);
        sViewsWithIds.put(R.id.icon_continent, 10);
        sViewsWithIds.put(R.id.icon_more, 11);
        sViewsWithIds.put(R.id.loading_language, 12);
        sViewsWithIds.put(R.id.loading_policy, 13);
        sViewsWithIds.put(R.id.loading_term, 14);
    }

    /**
     * Apart from the -1 written in create, 0x1 is the only nonzero value this class stores.
     */
    public long mDirtyFlags;

    public DefaultGuidanceEditShareBinding(@Nullable Object bindingComponent, @NonNull View root, @NonNull AppCompatTextView viewTitle
            , @NonNull AppCompatImageView viewIcon, @Nullable AppCompatTextView textTitle) {
        super(bindingComponent, root, viewTitle, viewIcon, textTitle);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the word is the whole bind, since there are no variables to push into
            // views.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind runs after the lock is released.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object data, int variableId) {
        // The base class was given 0 observable fields, so there is never a field change to
        // handle.
        return false;
    }

    /**
     * Builds the binding for layout default_guidance_edit_share over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static DefaultGuidanceEditShareBinding create(DataBindingComponent component, View view) {
          // Fifteen slots, 0..14. The constructor receives only text14, image3 and text4.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 15, null, DefaultGuidanceEditShareBinding.sViewsWithIds);
          // Every cast must match the class of the view at that slot in the inflated layout. A
          // mismatch at any slot throws ClassCastException before the binding exists, even for
          // views that are never kept.
          AppCompatImageView image11 = (AppCompatImageView) bindings[11];
          AppCompatTextView text13 = (AppCompatTextView) bindings[13];
          AppCompatTextView text14 = (AppCompatTextView) bindings[14];
          AppCompatTextView text12 = (AppCompatTextView) bindings[12];
          AppCompatImageView image3 = (AppCompatImageView) bindings[3];
          AppCompatImageView image7 = (AppCompatImageView) bindings[7];
          AppCompatImageView image1 = (AppCompatImageView) bindings[1];
          AppCompatImageView image5 = (AppCompatImageView) bindings[5];
          AppCompatImageView image9 = (AppCompatImageView) bindings[9];
          AppCompatTextView text4 = (AppCompatTextView) bindings[4];
          AppCompatTextView text8 = (AppCompatTextView) bindings[8];
          AppCompatTextView text2 = (AppCompatTextView) bindings[2];
          AppCompatTextView text6 = (AppCompatTextView) bindings[6];
          AppCompatTextView text10 = (AppCompatTextView) bindings[10];
          DefaultGuidanceEditShareBinding binding = new DefaultGuidanceEditShareBinding(component, view, text14, image3, text4);
          // Trace: the word is set to -1 (all bits on), then invalidateAll overwrites it with 0x1.
          // It ends at 1, so hasPendingBindings reports true until the first executeBindings.
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          // setRootTag stores this binding on the root view so a later lookup of the binding for
          // that view finds this instance.
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
    }
}
