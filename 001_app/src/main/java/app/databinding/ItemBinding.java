/*
 * Concrete binding for a dialog layout that binds no variables. create maps seven slots by view
 * id, passes five of them to the parent binding, clears the root's tag and tags the root with this
 * binding, then schedules a first rebind. The dirty flag only records that a rebind is pending,
 * and executeBindings just clears it.
 */
package app.databinding;

import mobi.elmerio.selvolix.R;

import androidx.databinding.DataBindingComponent;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class ItemBinding extends AnimatedItemBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * It is 0 after the public constructor; create sets it to -1, and invalidateAll then sets it
     * to 1.
     */
    public long mDirtyFlags;

    static {
        // These ids fill slots 1 to 6; create asks for 7 slots so slot 0 can hold the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.label_text, 1);
        sViewsWithIds.put(R.id.lock_icon, 2);
        sViewsWithIds.put(R.id.new_view, 3);
        sViewsWithIds.put(R.id.preview_icon, 4);
        sViewsWithIds.put(R.id.preview_sub_icon, 5);
        sViewsWithIds.put(R.id.card_view, 6);
    }

    public ItemBinding(Object bindingComponent, View root,
                AppCompatTextView firstText, AppCompatImageView imageView,
                LottieAnimationView animationView, AppCompatTextView secondText,
                ConstraintLayout layout) {
        super(bindingComponent, root, firstText, imageView, animationView, secondText, layout);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Builds the binding for layout dialog_home_coin_init over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static ItemBinding create(DataBindingComponent component, View view) {
          // Seven is one more than the highest slot, 6, so the array is large enough for every id
          // above.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, ItemBinding.sViewsWithIds);
          AppCompatTextView text6 = (AppCompatTextView) bindings[6];
          Guideline guide4 = (Guideline) bindings[4];
          AppCompatImageView image1 = (AppCompatImageView) bindings[1];
          LottieAnimationView lottie2 = (LottieAnimationView) bindings[2];
          AppCompatTextView text5 = (AppCompatTextView) bindings[5];
          AppCompatTextView text3 = (AppCompatTextView) bindings[3];
          ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
          // The parent receives slots in the order 6, 1, 2, 3, 0, and its parameter order decides
          // which field each slot fills.
          ItemBinding binding = new ItemBinding(component, view, text6, image1, lottie2, text3, layout0);
          binding.mDirtyFlags = -1L;
          view.setTag(null);
          // Stores this binding on the root so DataBindingUtil.getBinding can find it later.
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
    }
}
