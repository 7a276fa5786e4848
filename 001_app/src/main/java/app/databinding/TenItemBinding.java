/*
 * Binds the vote guidance layout named in create's doc comment. create maps the root and ten
 * id-tagged views, hands the root, one plain view and one text view to the superclass, and
 * schedules a first pass. No data is bound; the only state is a one-bit dirty flag that
 * invalidateAll sets and executeBindings clears.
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

public final class TenItemBinding extends ViewTextBinding {
    // Maps view ids to their index in the bound views array
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    /**
     * 0 when up to date, 1 when a pass is pending.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables, so every report returns false.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Argument order: bindingComponent, root, a plain view, a text view.
     */
    public TenItemBinding(Object bindingComponent, View view, View view2, AppCompatTextView appCompatTextView) {
        super(bindingComponent, view, view2, appCompatTextView);
    }

    static {
        // Slots 1 to 10 are keyed by view id; slot 0 is the root.
        viewIdToIndex.put(2131362506, 1);
        viewIdToIndex.put(2131362524, 2);
        viewIdToIndex.put(2131362477, 3);
        viewIdToIndex.put(2131363304, 4);
        viewIdToIndex.put(2131364159, 5);
        viewIdToIndex.put(2131362160, 6);
        viewIdToIndex.put(2131361996, 7);
        viewIdToIndex.put(2131364167, 8);
        viewIdToIndex.put(2131364162, 9);
        viewIdToIndex.put(2131364163, 10);
    }

    /**
     * Builds the binding for layout app_style_guidance_vote over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static TenItemBinding create(DataBindingComponent component, View view) {
          // Eleven slots: the root plus ten id-mapped views.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 11, null, TenItemBinding.viewIdToIndex);
          // Each cast checks its slot's widget type, so a changed layout fails here with
          // ClassCastException.
          AppCompatImageView image7 = (AppCompatImageView) bindings[7];
          View view6 = (View) bindings[6];
          Guideline guide3 = (Guideline) bindings[3];
          Guideline guide1 = (Guideline) bindings[1];
          Guideline guide2 = (Guideline) bindings[2];
          AppCompatImageView image4 = (AppCompatImageView) bindings[4];
          AppCompatImageView image5 = (AppCompatImageView) bindings[5];
          AppCompatTextView text9 = (AppCompatTextView) bindings[9];
          AppCompatTextView text10 = (AppCompatTextView) bindings[10];
          AppCompatTextView text8 = (AppCompatTextView) bindings[8];
          // The superclass receives slot 6 and slot 10.
          TenItemBinding binding = new TenItemBinding(component, view, view6, text10);
          // -1 until invalidateAll replaces it with 1 and requests the first pass.
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          // Associates the binding with the root.
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
    }
}
