/*
 * Binds a title bar layout that watches no fields. The public constructor maps five slots from the
 * view tree. The private constructor passes three image slots to the base class, tags the root
 * with the binding and requests a first rebind. The dirty flag only records whether that rebind is
 * still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.R;

public final class TitleBarBinding extends ImageTripleBinding {

    /**
     * Gives slots 1 to 4 by id; slot 0 is the root ConstraintLayout, so mapBindings is asked for 5
     * entries.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_title, 1);
        sViewsWithIds.put(R.id.menu_action, 2);
        sViewsWithIds.put(R.id.view_progress, 3);
        sViewsWithIds.put(R.id.text_label, 4);
    }

    public long mDirtyFlags;

    public TitleBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private TitleBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        // Base arguments go in reverse slot order: slot 3 (R.id.view_progress) first, then slot 2,
        // then slot 1.
        super(bindingComponent, root, (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[2],
                (AppCompatImageView) bindings[1]);
        // All bits are set until invalidateAll below narrows the mask to 0x1.
        this.mDirtyFlags = -1;
        ConstraintLayout layout = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on it.
        layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object data, int variableId) {
        return false;
    }
}
