package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Item binding with six tagged views; it holds no observable variables, so only a full rebind bit
 * exists.
 */
public final class ItemBinding extends AnimatedItemBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the indexes a caller uses to build the views for the
        // constructor.
        sViewsWithIds.put(R.id.label_text, 1);
        sViewsWithIds.put(R.id.lock_icon, 2);
        sViewsWithIds.put(R.id.new_view, 3);
        sViewsWithIds.put(R.id.preview_icon, 4);
        sViewsWithIds.put(R.id.preview_sub_icon, 5);
        sViewsWithIds.put(R.id.card_view, 6);
    }

    /**
     * The views are supplied already resolved; this constructor does no view lookup of its own.
     */
    public ItemBinding(Object bindingComponent, View root,
                AppCompatTextView firstText, AppCompatImageView imageView,
                LottieAnimationView animationView, AppCompatTextView secondText,
                ConstraintLayout layout) {
        super(bindingComponent, root, firstText, imageView, animationView, secondText, layout);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the single full-rebind flag.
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
        // No observed fields exist, so change notices are always unhandled.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so executing only clears the flag.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
