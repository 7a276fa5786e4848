/*
 * Binds the layout named in create's doc comment. create maps the root and eleven id-tagged views,
 * then hands the root, two plain views and the slot-0 ConstraintLayout to the superclass. After
 * that the binding keeps only a one-bit dirty flag. invalidateAll sets the bit and schedules a
 * rebind; executeBindings clears it without binding any data.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.constraintlayout.widget.Guideline;
import com.airbnb.lottie.LottieAnimationView;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ElevenItemBinding extends ThreeViewBinding {
    // Maps view ids to their index in the bound views array
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    /**
     * 0 when up to date, 1 after invalidateAll.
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
        // Nothing is observed, so every field change is refused.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Schedules executeBindings.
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
     * Argument order: bindingComponent, root, a plain view, the root ConstraintLayout, another
     * plain view.
     */
    public ElevenItemBinding(Object bindingComponent, View view, View view2, ConstraintLayout constraintLayout, View view3) {
        super(bindingComponent, view, view2, constraintLayout, view3);
    }

    static {
        // Ids map to slots 1 to 11, leaving slot 0 for the root.
        viewIdToIndex.put(2131362080, 1);
        viewIdToIndex.put(2131362484, 2);
        viewIdToIndex.put(2131362650, 3);
        viewIdToIndex.put(2131363050, 4);
        viewIdToIndex.put(2131364039, 5);
        viewIdToIndex.put(2131363402, 6);
        viewIdToIndex.put(2131363085, 7);
        viewIdToIndex.put(2131362980, 8);
        viewIdToIndex.put(2131363968, 9);
        viewIdToIndex.put(2131363743, 10);
        viewIdToIndex.put(2131362740, 11);
    }

    /**
     * Builds the binding for layout fragment_challenge_first_commit_function_tab_style over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static ElevenItemBinding create(DataBindingComponent component, View view) {
          Object viewsWithIds = ElevenItemBinding.viewIdToIndex;
          // Twelve slots: the root plus eleven id-mapped views.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 12, null, ElevenItemBinding.viewIdToIndex);
          // Each cast checks its slot's widget type; a layout change there surfaces as a
          // ClassCastException at creation.
          Guideline guidelineAt1 = (Guideline) bindings[1];
          Guideline guidelineAt2 = (Guideline) bindings[2];
          AppCompatImageView imageAt3 = (AppCompatImageView) bindings[3];
          LottieAnimationView lottieAt11 = (LottieAnimationView) bindings[11];
          AppCompatImageView imageAt8 = (AppCompatImageView) bindings[8];
          View viewAt4 = (View) bindings[4];
          AppCompatImageView imageAt7 = (AppCompatImageView) bindings[7];
          AppCompatImageView imageAt6 = (AppCompatImageView) bindings[6];
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          AppCompatTextView textAt10 = (AppCompatTextView) bindings[10];
          AppCompatTextView textAt9 = (AppCompatTextView) bindings[9];
          View viewAt5 = (View) bindings[5];
          // Passes slot 4, the slot-0 ConstraintLayout and slot 5.
          ElevenItemBinding binding = new ElevenItemBinding(component, view, viewAt4, root, viewAt5);
          binding.dirtyFlags = -1L;
          // Clears the tag on the inflated root view directly rather than through slot 0.
          view.setTag(null);
          binding.setRootTag(view);
          // Replaces the -1 with 1 and requests the first pass.
          binding.invalidateAll();
          return binding;
    }
}
