/*
 * Concrete binding for a layout with an image and a text view, and no variables or observed
 * fields. Construction maps three slots, clears the root's tag and schedules one rebind. After
 * that, executeBindings only resets dirtyFlags, and hasPendingBindings reports whether that reset
 * has happened.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.R;

public final class ItemCoinBinding extends BaseBinding {
    /**
     * The image takes slot 1 and the text slot 2; slot 0 is the root.
     */
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(R.id.item_image, 1);
        viewIndexes.put(R.id.item_text, 2);
    }

    public ItemCoinBinding(DataBindingComponent bindingComponent, View root) {
        // null because the layout has no includes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIndexes));
    }

    private ItemCoinBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, 0, root);
        AppCompatTextView labelText = (AppCompatTextView) bindings[2];
        AppCompatImageView iconImage = (AppCompatImageView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view properties are set; a pass only clears the pending bit.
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
            // Sets the single pending bit, which stays set until the next executeBindings.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object localArgs, int localAttrId) {
        return false;
    }

}
