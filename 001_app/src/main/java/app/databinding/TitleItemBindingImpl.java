/*
 * Binds a list item layout through the static create method. create maps nine slots and passes six
 * of them to the base class in a fixed order that does not follow slot numbering. With no binding
 * expressions, invalidateAll sets bit 1 and executeBindings clears it without writing to any view.
 */
package app.databinding;

import mobi.elmerio.selvolix.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class TitleItemBindingImpl extends TitleItemBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Each number is the view's slot in the 9-entry array that create builds; slot 0 is the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.start_guideline, 1);
        sViewsWithIds.put(R.id.end_guideline, 2);
        sViewsWithIds.put(R.id.main_horizontal_guide, 3);
        sViewsWithIds.put(R.id.end_2_guideline, 4);
        sViewsWithIds.put(R.id.end_3_guideline, 5);
        sViewsWithIds.put(R.id.action_barrier, 6);
        sViewsWithIds.put(R.id.badge_icon, 7);
        sViewsWithIds.put(R.id.end_plus_one_guide, 8);
    }

    public long mDirtyFlags;

    /**
     * Only forwards the views; mapping, tag clearing and invalidation happen in create.
     */
    public TitleItemBindingImpl(Object component, View root, AppCompatTextView titleText, ConstraintLayout container,
            AppCompatImageView iconView, AppCompatImageView badgeView, AppCompatTextView labelText,
            AppCompatImageView actionView) {
        super(component, root, titleText, container, iconView, badgeView, labelText, actionView);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so every change is declined.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * Builds the binding for layout adapter_avatar_sheet_named_item over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static TitleItemBindingImpl create(DataBindingComponent component, View view) {
          // mapBindings walks view once and puts each listed id at its slot; nothing is found by
          // binding tag here.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null, TitleItemBindingImpl.sViewsWithIds);
          // Slot 5 becomes titleText, 4 container, 7 iconView, 2 badgeView, 8 labelText and 3
          // actionView. Slots 1 and 6 are mapped but not passed on. Each slot's view must match
          // its cast, or create throws ClassCastException.
          TitleItemBindingImpl _binding = new TitleItemBindingImpl(component, view, 
              (androidx.appcompat.widget.AppCompatTextView) bindings[5]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
              );
          // The int -1 widens to -1L, so every bit is set until invalidateAll replaces the flags
          // with bit 1.
          _binding.mDirtyFlags = -1;
          ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
    }
}
