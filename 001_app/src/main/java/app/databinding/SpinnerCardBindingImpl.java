/*
 * Hands three views of a card layout (two plain Views and an image) to IconRowBinding. create maps
 * the tree into a 6-slot array through the id table and builds the binding with the root first and
 * the component last. It then clears the root's tag, registers on the root and invalidates. The
 * layout binds nothing, so the rebind pass only clears mDirtyFlags.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.airbnb.lottie.LottieAnimationView;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public final class SpinnerCardBindingImpl extends IconRowBinding  {

    // view id -> binding index
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(2131362065, 1);
        VIEWS_WITH_IDS.put(2131362783, 2);
        VIEWS_WITH_IDS.put(2131362762, 3);
        VIEWS_WITH_IDS.put(2131362996, 4);
        VIEWS_WITH_IDS.put(2131363014, 5);
    }

    public long mDirtyFlags;
    /**
     * Argument order follows IconRowBinding's constructor: root first and binding component last,
     * unlike most bindings here.
     */
    public SpinnerCardBindingImpl(View root, View firstView, View secondView, AppCompatImageView imageView, Object bindingComponent) {
        super(root, firstView, secondView, imageView, bindingComponent);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because nothing observable is registered.
        return false;
    }

    /**
     * Builds the binding for layout layout_recommend_guide_photo over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static SpinnerCardBindingImpl create(DataBindingComponent component, View view) {
                    // Slot 0 is the root ConstraintLayout; slots 1 to 5 come from the ids above.
                    Object[] photoBindings = ViewDataBinding.mapBindings(component, view, 6, null, SpinnerCardBindingImpl.VIEWS_WITH_IDS);
                    View view1 = (View) photoBindings[1];
                    AppCompatImageView imageView3 = (AppCompatImageView) photoBindings[3];
                    LottieAnimationView lottie2 = (LottieAnimationView) photoBindings[2];
                    View view4 = (View) photoBindings[4];
                    AppCompatImageView imageView5 = (AppCompatImageView) photoBindings[5];
                    // Passes firstView from slot 1, secondView from slot 4 and imageView from slot
                    // 5.
                    SpinnerCardBindingImpl spinnerCard = new SpinnerCardBindingImpl(view, view1, view4, imageView5, component);
                    // Sets all bits, which invalidateAll then narrows to 0x1.
                    spinnerCard.mDirtyFlags = -1L;
                    ((ConstraintLayout) photoBindings[0]).setTag(null);
                    spinnerCard.setRootTag(view);
                    spinnerCard.invalidateAll();
        return spinnerCard;
    }
}
