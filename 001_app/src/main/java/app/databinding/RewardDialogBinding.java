/*
 * Concrete binding for the game guidance layout, built through the static create method. create
 * maps 23 slots by id through the static table, casts each slot to its type and hands the views to
 * the constructor in the base's parameter order. It then clears the root's mapping tag, stores the
 * binding on the root and requests a first bind. The layout has no variables, so executeBindings
 * only resets the dirty flag that invalidateAll sets.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class RewardDialogBinding extends RewardDialogBaseBinding {
    /**
     * Maps each child view id to its slot in the array from mapBindings; slot 0 is reserved for
     * the root, so the 22 entries fill slots 1 to 22.
     */
    public static final SparseIntArray VIEW_INDEX_MAP;
    /**
     * Nonzero means a bind is due: it is -1 as set in create, 1 after invalidateAll and 0 after
     * executeBindings.
     */
    public long pendingFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_INDEX_MAP = sparseIntArray;
        sparseIntArray.put(2131364064, 1);
        sparseIntArray.put(2131364110, 2);
        sparseIntArray.put(2131362760, 3);
        sparseIntArray.put(2131362658, 4);
        sparseIntArray.put(2131362797, 5);
        sparseIntArray.put(2131363934, 6);
        sparseIntArray.put(2131363844, 7);
        sparseIntArray.put(2131364111, 8);
        sparseIntArray.put(2131362656, 9);
        sparseIntArray.put(2131362660, 10);
        sparseIntArray.put(2131362798, 11);
        sparseIntArray.put(2131363845, 12);
        sparseIntArray.put(2131364112, 13);
        sparseIntArray.put(2131364113, 14);
        sparseIntArray.put(2131364117, 15);
        sparseIntArray.put(2131364115, 16);
        sparseIntArray.put(2131364116, 17);
        sparseIntArray.put(2131364114, 18);
        sparseIntArray.put(2131362732, 19);
        sparseIntArray.put(2131362799, 20);
        sparseIntArray.put(2131363846, 21);
        sparseIntArray.put(2131363935, 22);
    }

    /**
     * This constructor only forwards the views; the initial flags, tag handling and first bind are
     * done in create, so a binding built any other way starts with pendingFlags at 0 and no root
     * tag.
     */
    public RewardDialogBinding(Object obj, View view, AppCompatImageView appCompatImageView, LottieAnimationView lottieAnimationView, LottieAnimationView lottieAnimationView2, LottieAnimationView lottieAnimationView3, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, AppCompatImageView appCompatImageView5, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, View view2, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, View view3, View view4, View view5, View view6, View view7) {
        super(obj, view, appCompatImageView, lottieAnimationView, lottieAnimationView2, lottieAnimationView3, appCompatImageView2, appCompatImageView3, appCompatImageView4, appCompatImageView5, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5, view2, constraintLayout, constraintLayout2, constraintLayout3, view3, view4, view5, view6, view7);
    }

    /**
     * executeBindings only resets the flag, because with no variables there is nothing to push to
     * the views.
     */
    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Builds the binding for layout layout_game_guidance over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static RewardDialogBinding create(DataBindingComponent bindingComponent, View view) {
                    // 23 sizes the array as the root plus the 22 table entries; a view whose id is
                    // absent from the inflated layout leaves its slot null.
                    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 23, null, RewardDialogBinding.VIEW_INDEX_MAP);
                    // Slots do not follow the constructor's order: slot 9 becomes the first image
                    // and slots 4, 10 and 19 the three animations, and the local names carry their
                    // slot numbers so the mapping can be checked.
                    AppCompatImageView image9 = (AppCompatImageView) bindings[9];
                    LottieAnimationView lottie4 = (LottieAnimationView) bindings[4];
                    LottieAnimationView lottie10 = (LottieAnimationView) bindings[10];
                    LottieAnimationView lottie19 = (LottieAnimationView) bindings[19];
                    AppCompatImageView image3 = (AppCompatImageView) bindings[3];
                    AppCompatImageView image5 = (AppCompatImageView) bindings[5];
                    AppCompatImageView image11 = (AppCompatImageView) bindings[11];
                    AppCompatImageView image20 = (AppCompatImageView) bindings[20];
                    AppCompatTextView text7 = (AppCompatTextView) bindings[7];
                    AppCompatTextView text12 = (AppCompatTextView) bindings[12];
                    AppCompatTextView text21 = (AppCompatTextView) bindings[21];
                    AppCompatTextView text6 = (AppCompatTextView) bindings[6];
                    AppCompatTextView text22 = (AppCompatTextView) bindings[22];
                    View view1 = (View) bindings[1];
                    ConstraintLayout layout2 = (ConstraintLayout) bindings[2];
                    ConstraintLayout layout8 = (ConstraintLayout) bindings[8];
                    ConstraintLayout layout13 = (ConstraintLayout) bindings[13];
                    View view14 = (View) bindings[14];
                    View view18 = (View) bindings[18];
                    View view16 = (View) bindings[16];
                    View view17 = (View) bindings[17];
                    View view15 = (View) bindings[15];
                    // Text slots go in as 7, 12, 21, 6 and 22, and the last five views as 14, 18,
                    // 16, 17 and 15, so a field's slot cannot be read from its position.
                    RewardDialogBinding binding = new RewardDialogBinding(bindingComponent, view, image9, lottie4, lottie10, lottie19,
                            image3, image5, image11, image20, text7, text12, text21, text6, text22, view1, layout2, layout8,
                            layout13, view14, view18, view16, view17, view15);
                    binding.pendingFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    // The root's layout tag, already consumed by mapBindings, was cleared above;
                    // setRootTag now records this binding on the root.
                    binding.setRootTag(view);
                    // This call replaces the -1 with 1 and schedules the first executeBindings.
                    binding.invalidateAll();
                    return binding;
    }
}
