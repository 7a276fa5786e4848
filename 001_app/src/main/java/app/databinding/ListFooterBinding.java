/*
 * Builds a StickerBinding over a six-slot view tree. create maps the tree, passes three of the
 * mapped views to the base constructor, tags the root and schedules a first pass. A dirty flag is
 * the only state. invalidateAll sets it to 2 rather than 1, and hasPendingBindings treats any
 * nonzero value as pending until executeBindings clears it.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.airbnb.lottie.LottieAnimationView;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public final class ListFooterBinding extends StickerBinding {
    /**
     * Ids fill slots 1 to 5 and the root takes slot 0, giving the 6 slots create asks for.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    // Layout view ids and their slots in the mapped bindings array.
    static {
        sViewsWithIds.put(2131362069, 1);
        sViewsWithIds.put(2131362783, 2);
        sViewsWithIds.put(2131362762, 3);
        sViewsWithIds.put(2131362996, 4);
        sViewsWithIds.put(2131363014, 5);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 is this binding's dirty value; hasPendingBindings only tests for nonzero, so the
            // exact value does not matter there.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change notification can lead to a rebind.
        return false;
    }

    /**
     * The root comes first and the component last, unlike the component-first order of most
     * bindings here.
     */
    public ListFooterBinding(View view, View divTop, View divLeft, AppCompatImageView icContent, Object bindingComponent) {
        super(view, divTop, divLeft, icContent, bindingComponent);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The pass has nothing to bind, so it only clears the flag.
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Builds the binding for layout layout_recommend_guide_vote over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static ListFooterBinding create(DataBindingComponent component, View view) {
                    Object[] voteBindings = ViewDataBinding.mapBindings(component, view, 6, null, ListFooterBinding.sViewsWithIds);
                    View view1 = (View) voteBindings[1];
                    AppCompatImageView imageView3 = (AppCompatImageView) voteBindings[3];
                    LottieAnimationView lottie2 = (LottieAnimationView) voteBindings[2];
                    View view4 = (View) voteBindings[4];
                    AppCompatImageView imageView5 = (AppCompatImageView) voteBindings[5];
                    // Slot 1 goes to divTop, slot 4 to divLeft and slot 5 to icContent.
                    ListFooterBinding footer = new ListFooterBinding(view, view1, view4, imageView5, component);
                    // Starts fully dirty; invalidateAll below lowers the flag to 2 and requests
                    // the first pass.
                    footer.mDirtyFlags = -1L;
                    ((ConstraintLayout) voteBindings[0]).setTag(null);
                    // Runs after the root's plain tag has been cleared, and stores this binding on
                    // the root view.
                    footer.setRootTag(view);
                    footer.invalidateAll();
        return footer;
    }
}
