/*
 * Binds a challenge-edit layout that has no variables and no observed fields. create maps the
 * root's views by id into a 20-slot array, passes ten of them to the base binding and tags the
 * root with the new binding. Its only state is dirtyFlags, which invalidateAll sets and
 * executeBindings clears while holding the object's lock. hasPendingBindings therefore stays true
 * from creation until the first bind pass runs.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Adds only dirty-flag bookkeeping to GridIconBinding, which receives every view reference.
 */
public final class ActivityWorkEditChallengeBinding extends GridIconBinding {

    /**
     * Nineteen view ids map to slots 1 to 19; the same id may also appear in the tables of other
     * bindings.
     */
    public static final SparseIntArray sViewIdIndexes;
    /**
     * Bit 1 means a full rebind is pending; create writes -1 first, and invalidateAll then narrows
     * it to 1.
     */
    public long dirtyFlags;

    static {
        // Built once when the class loads, before any create call reads it; slot 0 is absent
        // because create reads the root ConstraintLayout from there.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIdIndexes = sparseIntArray;
        sparseIntArray.put(2131363656, 1);
        sViewIdIndexes.put(2131362631, 2);
        sViewIdIndexes.put(2131363759, 3);
        sViewIdIndexes.put(2131362885, 4);
        sViewIdIndexes.put(2131363910, 5);
        sViewIdIndexes.put(2131363023, 6);
        sViewIdIndexes.put(2131362991, 7);
        sViewIdIndexes.put(2131362638, 8);
        sViewIdIndexes.put(2131362940, 9);
        sViewIdIndexes.put(2131362976, 10);
        sViewIdIndexes.put(2131362975, 11);
        sViewIdIndexes.put(2131363991, 12);
        sViewIdIndexes.put(2131362461, 13);
        sViewIdIndexes.put(2131363881, 14);
        sViewIdIndexes.put(2131363762, 15);
        sViewIdIndexes.put(2131363401, 16);
        sViewIdIndexes.put(2131363084, 17);
        sViewIdIndexes.put(2131362977, 18);
        sViewIdIndexes.put(2131361916, 19);
    }

    /**
     * Forwards the views unchanged and in order; which slot feeds each parameter is decided in
     * create.
     */
    public ActivityWorkEditChallengeBinding(Object obj, View view, FrameLayout frameLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, AppCompatImageView appCompatImageView5, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4) {
        super(obj, view, frameLayout, appCompatImageView, appCompatImageView2, appCompatImageView3, appCompatImageView4, appCompatImageView5, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that invalidateAll and executeBindings write under, so a
            // flag set on another thread is seen here.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Comes after the flag is set, so the scheduled pass finds work pending.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, so no change notification is ever handled here.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expression depends on data, so a pass only clears the pending flag.
            this.dirtyFlags = 0;
        }
    }

    /**
     * Builds the binding for layout activity_work_edit_challenge over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static ActivityWorkEditChallengeBinding create(DataBindingComponent component, View view) {
          // 20 slots. The highest index read is 19, the FrameLayout passed first.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 20, null, ActivityWorkEditChallengeBinding.sViewIdIndexes);
          // Slots go by position: slot 19 fills the FrameLayout parameter, and slot 9, for
          // example, becomes the second ImageView argument.
          ActivityWorkEditChallengeBinding _binding = new ActivityWorkEditChallengeBinding(component, view, 
              (android.widget.FrameLayout) bindings[19]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
              );
          // invalidateAll below replaces this with 1 before create returns.
          _binding.dirtyFlags = -1;
          ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
          // Tags the root with this binding before the first pass is scheduled.
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
    }
}
