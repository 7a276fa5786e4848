/*
 * Binds the layout of the first challenge commit screen, which has no data variables. create maps
 * fifteen slots and casts each one to its view type, but passes only the root layout and the plain
 * view in slot 8 to the base constructor. It then tags the root and forces a first pass. After
 * that mDirtyFlags only tracks a pending rebind: invalidateAll sets it to 1 and executeBindings
 * clears it.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.constraintlayout.widget.Guideline;
import com.airbnb.lottie.LottieAnimationView;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class FragmentChallengeFirstCommitAppStyleBinding extends TwoViewBindingBase {
   /**
    * Fourteen ids take slots 1 to 14; slot 0 is kept for the root, which gives the 15 slots that
    * create requests.
    */
   public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
   static  {
      sViewsWithIds.put(2131362560, 1);
      sViewsWithIds.put(2131363302, 2);
      sViewsWithIds.put(2131364158, 3);
      sViewsWithIds.put(2131363142, 4);
      sViewsWithIds.put(2131362080, 5);
      sViewsWithIds.put(2131362650, 6);
      sViewsWithIds.put(2131363050, 7);
      sViewsWithIds.put(2131364039, 8);
      sViewsWithIds.put(2131363402, 9);
      sViewsWithIds.put(2131363085, 10);
      sViewsWithIds.put(2131362980, 11);
      sViewsWithIds.put(2131363968, 12);
      sViewsWithIds.put(2131363743, 13);
      sViewsWithIds.put(2131362740, 14);
   }
   
   // fields
   public long mDirtyFlags;
   
   /**
    * Parameters come in the order component, root, the layout from slot 0, then the child view.
    */
   public FragmentChallengeFirstCommitAppStyleBinding(Object bindingComponent, View root, ConstraintLayout layout, View childView) {
      super(bindingComponent, root, layout, childView);
   }
   @Override
   public final void executeBindings() {
      synchronized(this) {
            // No view takes a bound value, so a pass only resets the flag under the lock.
            mDirtyFlags = 0;
      }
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
   public final void invalidateAll() {
      synchronized(this) {
          mDirtyFlags = 1;
      }
      // Schedules a pass; until executeBindings runs, hasPendingBindings returns true.
      requestRebind();
   }
   @Override
   public final boolean onFieldChange(int localFieldId, Object variable, int variableId) {
      return false;
   }

    /**
     * Builds the binding for layout fragment_challenge_first_commit_app_style over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static FragmentChallengeFirstCommitAppStyleBinding create(DataBindingComponent component, View view) {
          Object viewsWithIds = FragmentChallengeFirstCommitAppStyleBinding.sViewsWithIds;
          // The array length must cover the highest slot in the table, which is 14.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 15, null, FragmentChallengeFirstCommitAppStyleBinding.sViewsWithIds);
          Guideline guidelineAt5 = (Guideline) bindings[5];
          Guideline guidelineAt1 = (Guideline) bindings[1];
          AppCompatImageView imageAt6 = (AppCompatImageView) bindings[6];
          LottieAnimationView lottieAt14 = (LottieAnimationView) bindings[14];
          AppCompatImageView imageAt11 = (AppCompatImageView) bindings[11];
          AppCompatImageView imageAt7 = (AppCompatImageView) bindings[7];
          AppCompatImageView imageAt10 = (AppCompatImageView) bindings[10];
          Guideline guidelineAt4 = (Guideline) bindings[4];
          Guideline guidelineAt2 = (Guideline) bindings[2];
          AppCompatImageView imageAt9 = (AppCompatImageView) bindings[9];
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          AppCompatTextView textAt13 = (AppCompatTextView) bindings[13];
          AppCompatTextView textAt12 = (AppCompatTextView) bindings[12];
          View viewAt8 = (View) bindings[8];
          Guideline guidelineAt3 = (Guideline) bindings[3];
          // Of the fifteen cast views, only the root layout and slot 8 reach the binding; the rest
          // stay local to this method.
          FragmentChallengeFirstCommitAppStyleBinding binding = new FragmentChallengeFirstCommitAppStyleBinding(component, view, root, viewAt8);
          binding.mDirtyFlags = -1L;
          // The root's tag is cleared first so that setRootTag can store the binding on the root.
          view.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
    }
}
