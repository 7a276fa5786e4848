/*
 * Binds a layout whose ConstraintLayout root holds a Lottie animation view, a title text, and a
 * view passed to CornerItemBindingBase. The constructor maps four slots, gives only slot 2 to the
 * parent, tags the root and requests the first rebind. With no observed data, the dirty flag only
 * tracks a pending rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieBinding extends CornerItemBindingBase {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags;

    public LottieBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three ids in VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    // Views are mapped once and shared with the super call.
    private LottieBinding(DataBindingComponent bindingComponent, View root, Object[] types) {
        super(bindingComponent, root, (View) types[2]);
        LottieAnimationView animIcon = (LottieAnimationView) types[1];
        AppCompatTextView title = (AppCompatTextView) types[3];
        ((ConstraintLayout) types[0]).setTag(null);
        dirtyFlags = -1;

        setRootTag(root);
        // Resets the flags to 1 and schedules the bind, which clears them.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object userData, int switchValue) {
        return false;
    }

    static {
        VIEW_IDS.put(2131363110, 1);
        VIEW_IDS.put(2131362169, 2);
        VIEW_IDS.put(2131363614, 3);
    }
}
