/*
 * Concrete binding for a challenge tab style layout with fifteen views that have IDs, and no
 * variables or observed fields. create maps sixteen slots and passes the root view, six of the
 * slot views and the root layout to the base class, with the binding component last. It then
 * clears the root's tag and schedules one rebind. dirtyFlags only records whether a rebind is
 * pending.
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

import mobi.elmerio.selvolix.R;

public final class ItemStickerBinding extends GridBindingBase {
    /**
     * Fifteen IDs take slots 1 to 15; slot 0 is the root layout.
     */
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(R.id.title, 1);
        viewIndexes.put(R.id.label_text, 2);
        viewIndexes.put(R.id.diamond_slot, 3);
        viewIndexes.put(R.id.coin_slot, 4);
        viewIndexes.put(R.id.profile_slot, 5);
        viewIndexes.put(R.id.large_slot, 6);
        viewIndexes.put(R.id.middle_slot, 7);
        viewIndexes.put(R.id.small_slot, 8);
        viewIndexes.put(R.id.caption, 9);
        viewIndexes.put(R.id.large_stub, 10);
        viewIndexes.put(R.id.middle_stub, 11);
        viewIndexes.put(R.id.med_flag, 12);
        viewIndexes.put(R.id.paid_icon, 13);
        viewIndexes.put(R.id.small_stub, 14);
        viewIndexes.put(R.id.unlock_slot, 15);
    }

    public ItemStickerBinding(View panel, View parts, View content, View frame, View surface, View border, View shadow, ConstraintLayout focus, Object bindingComponent) {
        super(panel, parts, content, frame, surface, border, shadow, focus, bindingComponent);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view properties are set; a pass only clears the pending flag.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the single pending bit and schedules a pass.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object localArgs, int localAttrId) {
        // Nothing is observed, so no change is ever accepted.
        return false;
    }

    /**
     * Builds the binding for layout fragment_challenge_first_commit_tab_style over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static ItemStickerBinding create(DataBindingComponent component, View view) {
          Object viewsWithIds = ItemStickerBinding.viewIndexes;
          // Sixteen slots are filled in one walk of the tree; each cast below checks the view's
          // class, so a layout edit that changes one fails here with ClassCastException.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 16, null, ItemStickerBinding.viewIndexes);
          View viewAt5 = (View) bindings[5];
          View viewAt4 = (View) bindings[4];
          View viewAt3 = (View) bindings[3];
          Guideline guidelineAt1 = (Guideline) bindings[1];
          LottieAnimationView lottieAt15 = (LottieAnimationView) bindings[15];
          AppCompatImageView imageAt12 = (AppCompatImageView) bindings[12];
          View viewAt7 = (View) bindings[7];
          AppCompatImageView imageAt11 = (AppCompatImageView) bindings[11];
          Guideline guidelineAt2 = (Guideline) bindings[2];
          AppCompatImageView imageAt10 = (AppCompatImageView) bindings[10];
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          AppCompatTextView textAt14 = (AppCompatTextView) bindings[14];
          AppCompatTextView textAt13 = (AppCompatTextView) bindings[13];
          View viewAt9 = (View) bindings[9];
          AppCompatTextView textAt8 = (AppCompatTextView) bindings[8];
          View viewAt6 = (View) bindings[6];
          // Argument order: view as panel, slot 5 as parts, 4 as content, 3 as frame, 7 as
          // surface, 9 as border, 6 as shadow and the slot 0 layout as focus.
          ItemStickerBinding binding = new ItemStickerBinding(view, viewAt5, viewAt4, viewAt3, viewAt7, viewAt9, viewAt6, root, component);
          // -1 marks everything pending until invalidateAll below sets it to 1.
          binding.dirtyFlags = -1L;
          // Clears the tag on the root view passed in, then stores this binding on it.
          view.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
    }
}
