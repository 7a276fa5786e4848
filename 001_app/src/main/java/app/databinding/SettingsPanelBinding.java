/*
 * Builds the binding for the app_style_guidance_explore layout. create maps eleven slots and
 * checks each view's type. It passes the view in slot 6 and the text in slot 10 to SimpleBinding,
 * then schedules a first pass. Its only state is mDirtyFlags, set by invalidateAll and cleared by
 * executeBindings.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public final class SettingsPanelBinding extends SimpleBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Zero after the constructor. create assigns it, and then invalidateAll sets 1.
     */
    public long mDirtyFlags;
    public SettingsPanelBinding(final Object o, final View view, final View view2, final AppCompatTextView appCompatTextView) {
        super(o, view, view2, appCompatTextView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No bindings to run; the pass only clears the pending flag.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // One bit is enough, since it only marks that a pass is due.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Declines every change because no observable is registered.
        return false;
    }

    static {
        // Slot 0 is the root ConstraintLayout and the ids here fill slots 1 to 10. The map exists
        // before create can run because static blocks run when the class loads.
        sViewsWithIds = new SparseIntArray();
        SettingsPanelBinding.sViewsWithIds.put(2131362506, 1);
        SettingsPanelBinding.sViewsWithIds.put(2131362524, 2);
        SettingsPanelBinding.sViewsWithIds.put(2131362477, 3);
        SettingsPanelBinding.sViewsWithIds.put(2131363304, 4);
        SettingsPanelBinding.sViewsWithIds.put(2131364159, 5);
        SettingsPanelBinding.sViewsWithIds.put(2131362160, 6);
        SettingsPanelBinding.sViewsWithIds.put(2131361996, 7);
        SettingsPanelBinding.sViewsWithIds.put(2131362371, 8);
        SettingsPanelBinding.sViewsWithIds.put(2131362366, 9);
        SettingsPanelBinding.sViewsWithIds.put(2131362367, 10);
    }

    /**
     * Builds the binding for layout app_style_guidance_explore over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static SettingsPanelBinding create(DataBindingComponent component, View view) {
          // 11 slots, with null includes: three Guidelines sit in slots 1 to 3, images in 4, 5 and
          // 7, and texts in 8 to 10.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 11, null, SettingsPanelBinding.sViewsWithIds);
          AppCompatImageView image7 = (AppCompatImageView) bindings[7];
          View view6 = (View) bindings[6];
          AppCompatTextView text9 = (AppCompatTextView) bindings[9];
          AppCompatTextView text10 = (AppCompatTextView) bindings[10];
          AppCompatTextView text8 = (AppCompatTextView) bindings[8];
          Guideline guide3 = (Guideline) bindings[3];
          Guideline guide1 = (Guideline) bindings[1];
          Guideline guide2 = (Guideline) bindings[2];
          AppCompatImageView image4 = (AppCompatImageView) bindings[4];
          AppCompatImageView image5 = (AppCompatImageView) bindings[5];
          // Only slots 6 and 10 reach the binding; the other locals exist for their type checks.
          SettingsPanelBinding binding = new SettingsPanelBinding(component, view, view6, text10);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
    }
}
