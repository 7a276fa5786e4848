/*
 * Binds a fourteen-slot layout with no data variables. create maps the tree, casts thirteen
 * id-marked views by type, passes five of them plus the root ConstraintLayout to the base class,
 * then requests a first rebind. dirtyFlags is the only state: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reports it under the binding's lock.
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

public final class ProfileCardBinding extends SectionsBindingBase {

    /**
     * Slots 1 to 13 of the fourteen-slot array; slot 0 is the root.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never schedule a rebind.
        return false;
    }

    public ProfileCardBinding(Object bindingComponent, View root,
            View footerContainer, View metaContainer, View card, ConstraintLayout titleContainer,
            View separator, View contentContainer) {
        super(bindingComponent, root, footerContainer, metaContainer, card, titleContainer, separator,
                contentContainer);
    }

    static {
        // view id -> binding index
        sViewIds.put(2131362080, 1);
        sViewIds.put(2131362557, 2);
        sViewIds.put(2131363299, 3);
        sViewIds.put(2131364156, 4);
        sViewIds.put(2131363140, 5);
        sViewIds.put(2131363050, 6);
        sViewIds.put(2131364039, 7);
        sViewIds.put(2131363402, 8);
        sViewIds.put(2131363085, 9);
        sViewIds.put(2131362980, 10);
        sViewIds.put(2131363968, 11);
        sViewIds.put(2131363743, 12);
        sViewIds.put(2131362740, 13);
    }

    /**
     * Builds the binding for layout fragment_challenge_first_commit_game_style over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static ProfileCardBinding create(DataBindingComponent component, View view) {
          Object viewsWithIds = ProfileCardBinding.sViewIds;
          // Slot 0 holds the root ConstraintLayout; each cast below throws ClassCastException if
          // its slot holds another view type.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 14, null, ProfileCardBinding.sViewIds);
          Guideline guidelineAt1 = (Guideline) bindings[1];
          View viewAt2 = (View) bindings[2];
          LottieAnimationView lottieAt13 = (LottieAnimationView) bindings[13];
          AppCompatImageView imageAt10 = (AppCompatImageView) bindings[10];
          AppCompatImageView imageAt6 = (AppCompatImageView) bindings[6];
          AppCompatImageView imageAt9 = (AppCompatImageView) bindings[9];
          View viewAt5 = (View) bindings[5];
          View viewAt3 = (View) bindings[3];
          AppCompatImageView imageAt8 = (AppCompatImageView) bindings[8];
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          AppCompatTextView textAt12 = (AppCompatTextView) bindings[12];
          AppCompatTextView textAt11 = (AppCompatTextView) bindings[11];
          View viewAt7 = (View) bindings[7];
          View viewAt4 = (View) bindings[4];
          // Arguments map to slots as footerContainer 2, metaContainer 5, card 3, titleContainer
          // 0, separator 7 and contentContainer 4.
          ProfileCardBinding binding = new ProfileCardBinding(component, view, viewAt2, viewAt5, viewAt3, root, viewAt7, viewAt4);
          // All bits are set for now; invalidateAll at the end leaves the value at 1.
          binding.dirtyFlags = -1L;
          // Here the tag is cleared through the view argument itself, not through the slot 0
          // object cast above.
          view.setTag(null);
          // Attaches this binding to the root so it can be looked up from that view.
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
    }
}
