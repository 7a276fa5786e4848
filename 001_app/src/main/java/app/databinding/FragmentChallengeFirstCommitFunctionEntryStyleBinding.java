/*
 * Data binding for a layout with no variables, built by create. create maps the view tree into a
 * twelve-slot array using viewIds and casts every slot. It then passes the root ConstraintLayout
 * and four other views to the BaseDividerBinding constructor; the remaining casts only check view
 * types. create first sets mDirtyFlags to -1, and the invalidateAll call at its end lowers it to 1
 * and schedules a rebind.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import com.airbnb.lottie.LottieAnimationView;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding with nothing observed: invalidateAll sets the single dirty bit and executeBindings only
 * clears it.
 */
public final class FragmentChallengeFirstCommitFunctionEntryStyleBinding extends BaseDividerBinding {

    /**
     * View id to bindings-array slot; slots 1 to 11 are used and 0 stays with the root.
     */
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131362365, 1);
        viewIds.put(2131364159, 2);
        viewIds.put(2131363050, 3);
        viewIds.put(2131364160, 4);
        viewIds.put(2131364039, 5);
        viewIds.put(2131363402, 6);
        viewIds.put(2131363085, 7);
        viewIds.put(2131362980, 8);
        viewIds.put(2131363968, 9);
        viewIds.put(2131363743, 10);
        viewIds.put(2131362740, 11);
    }

    /**
     * Read and written under this binding's monitor in the methods below. create writes it before
     * returning the binding.
     */
    public long mDirtyFlags;

    /**
     * Parameter order differs from slot order: create passes slot 1, slot 3, the root at slot 0,
     * slot 5 and slot 2, in that order.
     */
    public FragmentChallengeFirstCommitFunctionEntryStyleBinding(Object bindingComponent, View root_, View firstView, View secondView, ConstraintLayout container, View thirdView, View fourthView) {
        super(bindingComponent, root_, firstView, secondView, container, thirdView, fourthView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the one flag this class defines; hasPendingBindings just tests for
                // nonzero.
                mDirtyFlags = 0x1L;
        }
        // requestRebind runs after the lock is released.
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class was given 0 observable fields, so there is never a field change to
        // handle.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Builds the binding for layout fragment_challenge_first_commit_function_entry_style over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static FragmentChallengeFirstCommitFunctionEntryStyleBinding create(DataBindingComponent component, View view) {
          // This local is not read again. The next line uses viewIds directly.
          Object viewsWithIds = FragmentChallengeFirstCommitFunctionEntryStyleBinding.viewIds;
          // Size 12 covers indexes 0 to 11, where 11 is the highest slot viewIds assigns and slot
          // 0 is the root itself.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 12, null, FragmentChallengeFirstCommitFunctionEntryStyleBinding.viewIds);
          View viewAt1 = (View) bindings[1];
          // Casts of slots that are not passed on still run, so a view of another class at any
          // slot throws ClassCastException here.
          LottieAnimationView lottieAt11 = (LottieAnimationView) bindings[11];
          AppCompatImageView imageAt8 = (AppCompatImageView) bindings[8];
          View viewAt3 = (View) bindings[3];
          AppCompatImageView imageAt7 = (AppCompatImageView) bindings[7];
          AppCompatImageView imageAt6 = (AppCompatImageView) bindings[6];
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          AppCompatTextView textAt10 = (AppCompatTextView) bindings[10];
          AppCompatTextView textAt9 = (AppCompatTextView) bindings[9];
          View viewAt5 = (View) bindings[5];
          View viewAt2 = (View) bindings[2];
          AppCompatTextView textAt4 = (AppCompatTextView) bindings[4];
          FragmentChallengeFirstCommitFunctionEntryStyleBinding binding = new FragmentChallengeFirstCommitFunctionEntryStyleBinding(component, view, viewAt1, viewAt3, root, viewAt5, viewAt2);
          // All bits set here are replaced with 0x1 by invalidateAll two lines below, so the
          // binding starts with one pending rebind.
          binding.mDirtyFlags = -1L;
          // Clears the tag the inflated root carries, and setRootTag then stores this binding
          // there.
          view.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
    }
}
