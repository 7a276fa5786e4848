/*
 * Binds a layout holding a Lottie animation, a RecyclerView and a text view under a
 * ConstraintLayout root. The public constructor maps the view tree into a 4-slot array and hands
 * it to the private constructor. The private constructor passes slots 3, 2 and 1 to the base,
 * clears the root's tag, registers on the root and invalidates. The dirty flag only records that a
 * pass is pending; executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class LottieListBindingImpl extends AdapterMultiRecommendListItemBinding  {

    // view id -> binding index
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(2131363896, 1);
        VIEWS_WITH_IDS.put(2131363424, 2);
        VIEWS_WITH_IDS.put(2131362590, 3);
    }

    /**
     * This initializer runs after super returns in the private constructor, so every bit is set
     * until invalidateAll there narrows the flag to 0x1; either value counts as pending.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    public LottieListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEWS_WITH_IDS));
    }
    private LottieListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Associates this binding with the root view so it can later be found from that view.
        setRootTag(root);
        invalidateAll();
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
        // Always false, since no observable fields are registered.
        return false;
    }
}
